/*
 * Gives the dialog a Hilt-aware context and triggers its field injection when it attaches. Both
 * onAttach overloads create the context wrapper once and then call inject(). The injected3 flag
 * makes only the first inject() reach the component. getContext() and onGetLayoutInflater() hand
 * out contexts wrapped by FragmentComponentManager.
 */
package com.valrato.modules.tv.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConfirmPasswordDialog extends IDialog {
  public ContextWrapper contextWrapper3;

  public boolean fragmentGetContextFixDisabled;

  public boolean injected3 = false;

  /**
   * The body runs only while contextWrapper3 is null, so the wrapper and the flag come from the
   * first attached context and are reused after that.
   */
  private void initContextWrapper() {
    if (contextWrapper3 == null) {
      contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null. In that case this returns null, unless
    // fragmentGetContextFixDisabled is set.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper3;
  }

  @Override
  public void inject() {
    if (!injected3) {
      // The flag is raised before the component call, so a nested inject() during injection does
      // nothing.
      injected3 = true;
      ((ConfirmPasswordDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectConfirmPasswordDialog(UnsafeCasts.<ConfirmPasswordDialog>unsafeCast(this));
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater receive the wrapped context rather than the raw one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Example: after a first attach to activity A, the wrapper resolves to A. A later attach to
    // activity B finds A != B and throws IllegalStateException.
    Preconditions.checkState(contextWrapper3 == null || FragmentComponentManager.findActivity(contextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
