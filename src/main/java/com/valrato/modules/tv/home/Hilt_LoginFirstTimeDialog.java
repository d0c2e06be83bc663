/*
 * Extends IDialog so that LoginFirstTimeDialog receives a context wrapper bound to its fragment
 * component, and so that its fields are injected once. On attach, initContextWrapper builds the
 * wrapper if absent, and inject() casts the component to LoginFirstTimeDialog_GeneratedInjector to
 * fill this instance. getContext and onGetLayoutInflater expose wrapped contexts, so code and
 * inflated views resolve dependencies through that component.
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

/** Hilt Generated wrapper for LoginFirstTimeDialog.*/
public abstract class Hilt_LoginFirstTimeDialog extends IDialog {
  public ContextWrapper contextWrapper;

  /**
   * The framework may call both onAttach overloads for a single attach; setting this flag before
   * injecting keeps the fields from being filled twice.
   */
  public boolean injected = false;

  /**
   * Set alongside the wrapper. When it is true, getContext still returns the wrapper after the
   * base context is gone.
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
    // A null base context means the dialog is detached; null is returned then rather than the
    // earlier wrapper, unless the fix is disabled.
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
      ((LoginFirstTimeDialog_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectLoginFirstTimeDialog(UnsafeCasts.<LoginFirstTimeDialog>unsafeCast(this));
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
    // The inflater is cloned around a wrapper of itself plus this fragment, so inflated views see
    // the fragment component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // The wrapper must come from the same activity. Attaching the same instance to another
    // activity fails, because its injected objects were made for the first host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
