/*
 * Hooks WarningDialog into field injection during attach. After the superclass attach, it wraps
 * the base context once and then has WarningDialog_GeneratedInjector, taken from the component
 * behind GeneratedComponentManagerHolder, inject this instance. getContext hands out that wrapper,
 * while inflation uses a separate wrapper built per inflater.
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

public abstract class Hilt_WarningDialog extends IDialog {
  public ContextWrapper contextWrapper6;

  public boolean contextFixDisabled4;

  public boolean injected6 = false;

  private void initContextWrapper() {
    if (contextWrapper6 == null) {
      contextWrapper6 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled4 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null. With the fix enabled this returns null;
    // with it disabled it returns the wrapper cached at attach.
    if (super.getContext() == null && !contextFixDisabled4) {
      return null;
    }
    initContextWrapper();
    return contextWrapper6;
  }

  @Override
  public void inject() {
    if (!injected6) {
      // Guards against double injection, since both onAttach overloads reach here.
      injected6 = true;
      ((WarningDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWarningDialog(UnsafeCasts.<WarningDialog>unsafeCast(this));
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
    final ContextWrapper contextWrapper = contextWrapper6;
    // Compares the cached wrapper's activity with the new one, so a fragment kept across activity
    // recreation throws here instead of keeping the old wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
