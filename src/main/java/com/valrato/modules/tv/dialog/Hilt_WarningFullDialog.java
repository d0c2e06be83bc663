/*
 * Sets up WarningFullDialog for field injection at attach time. The superclass attaches first,
 * then a single context wrapper is built and WarningFullDialog_GeneratedInjector, obtained from
 * the component behind GeneratedComponentManagerHolder, injects this instance. The wrapper and the
 * two flags belong to this class and back its getContext and inject overrides.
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

public abstract class Hilt_WarningFullDialog extends IDialog {
  public ContextWrapper contextWrapper7;

  public boolean contextFixDisabled5;

  public boolean injected7 = false;

  private void initContextWrapper() {
    // Runs only on the first call, and the fix flag is captured together with the wrapper.
    if (contextWrapper7 == null) {
      contextWrapper7 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled5 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null for a null base context unless the fix is disabled, in which case the wrapper
    // built at attach is still returned.
    if (super.getContext() == null && !contextFixDisabled5) {
      return null;
    }
    initContextWrapper();
    return contextWrapper7;
  }

  @Override
  public void inject() {
    if (!injected7) {
      // Marked first so a repeated onAttach, through either overload, leaves injection at one run.
      injected7 = true;
      ((WarningFullDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWarningFullDialog(UnsafeCasts.<WarningFullDialog>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = contextWrapper7;
    // Reattaching to another activity while a wrapper exists fails this check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
