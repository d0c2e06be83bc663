/*
 * Extends IDialog so that, on attach, the dialog gets a Hilt-aware context and its fields are
 * filled exactly once. Attaching wraps the host context through FragmentComponentManager and then
 * calls inject(). inject() casts the component to AppStoreDialog_GeneratedInjector and injects
 * this instance. getContext and onGetLayoutInflater both hand out wrapped contexts, so lookups and
 * inflated views reach the fragment component.
 */
package com.valrato.modules.tv.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.dialog.IDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt Generated wrapper for AppStoreDialog.*/
public abstract class Hilt_AppStoreDialog extends IDialog {
  public ContextWrapper contextWrapper;

  /**
   * Guards inject(). Fragment.onAttach(Context) can itself call onAttach(Activity), so both
   * overloads run for one attach, and this flag keeps injection to a single pass.
   */
  public boolean injected = false;

  /**
   * Read once, together with the wrapper. When it is true, getContext keeps returning the wrapper
   * even after super.getContext() turns null.
   */
  public boolean fragmentGetContextFixDisabled;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // super.getContext() is null once the fragment is detached; returning null then avoids handing
    // out a stale wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((AppStoreDialog_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectAppStoreDialog(UnsafeCasts.<AppStoreDialog>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated for this dialog resolve
    // injections through the fragment component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // An existing wrapper must belong to this same activity, because the injected fields were
    // built for the first host; a reattach to another activity fails here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
