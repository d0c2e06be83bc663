/*
 * Prepares InputRegionDialog for field injection on attach. It builds one context wrapper over the
 * base context, then casts its component, reached through GeneratedComponentManagerHolder, to
 * InputRegionDialog_GeneratedInjector and injects this instance. The wrapper and flags are fields
 * of this class, read by its own getContext and inject overrides.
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

public abstract class Hilt_InputRegionDialog extends IDialog {
  public ContextWrapper contextWrapper5;

  public boolean contextFixDisabled3;

  public boolean injected5 = false;

  private void initContextWrapper() {
    // The wrapper is built once, and the fix flag is read at the same moment, so it stays false
    // until then.
    if (contextWrapper5 == null) {
      contextWrapper5 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null. With the fix enabled this returns null;
    // with it disabled it returns the wrapper from attach.
    if (super.getContext() == null && !contextFixDisabled3) {
      return null;
    }
    initContextWrapper();
    return contextWrapper5;
  }

  @Override
  public void inject() {
    if (!injected5) {
      // The flag is set first because both onAttach overloads call inject, and the superclass
      // attach may already have reached this method.
      injected5 = true;
      ((InputRegionDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectInputRegionDialog(UnsafeCasts.<InputRegionDialog>unsafeCast(this));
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
    // Inflated views receive a wrapper around this fragment rather than the plain inflater
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = contextWrapper5;
    // An existing wrapper must belong to the same activity, or the state check fails.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
