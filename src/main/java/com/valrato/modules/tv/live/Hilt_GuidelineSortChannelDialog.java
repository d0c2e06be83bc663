/*
 * Base class for GuidelineSortChannelDialog that adds Hilt field injection on top of IDialog.
 * Either onAttach overload creates a component-aware ContextWrapper once and then calls inject().
 * inject() asks the fragment component for GuidelineSortChannelDialog_GeneratedInjector and fills
 * the dialog's fields at most once per instance. getContext and onGetLayoutInflater return the
 * wrapped context, so views inflated for the dialog resolve through its component.
 */
package com.valrato.modules.tv.live;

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

@SuppressWarnings("testInjectionScope")
public abstract class Hilt_GuidelineSortChannelDialog extends IDialog {
  /**
   * Created lazily by initContextWrapper and kept for the fragment's lifetime; it is non-null once
   * the first attach completes.
   */
  public ContextWrapper componentContext;

  /**
   * Guard that makes inject() a no-op after the first successful call.
   */
  public boolean injected = false;

  public boolean disableFragmentGetContext;

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // The check passes on a first attach or on a reattach to the same activity. A reattach to a
    // different activity throws instead of reusing a wrapper bound to the old one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    if(componentContext == null) {
      // Both fields are set together and only while the wrapper is still missing, so the flag
      // reflects the context seen at the first attach.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableFragmentGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so layouts inflated here see the fragment's component
    // rather than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null, as a plain Fragment would, unless the flag says to keep
    // returning the stored wrapper.
    if (super.getContext() == null && !disableFragmentGetContext) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public void inject() {
    // The flag is flipped before the component call, so both onAttach overloads firing, or a later
    // reattach, cannot inject twice.
    if (!injected) {
      injected = true;
      ((GuidelineSortChannelDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectGuidelineSortChannelDialog(UnsafeCasts.<GuidelineSortChannelDialog>unsafeCast(this));
    }
  }
}
