/*
 * Readies WarningLogoutDialog for field injection on attach. After the superclass attach, one
 * wrapper is built over the base context, then WarningLogoutDialog_GeneratedInjector, cast from
 * the component behind GeneratedComponentManagerHolder, injects this instance. This class keeps
 * its own wrapper and flags, which its getContext and inject overrides read.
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

public abstract class Hilt_WarningLogoutDialog extends IDialog {
  public ContextWrapper contextWrapper9;

  public boolean contextFixDisabled7;

  public boolean injected9 = false;

  private void initContextWrapper() {
    // The guard keeps one wrapper per instance, and the fix flag is set alongside it and is false
    // before that.
    if (contextWrapper9 == null) {
      contextWrapper9 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled7 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a null base context before attach or after detach gives null; with it
    // disabled, the cached wrapper is returned after detach.
    if (super.getContext() == null && !contextFixDisabled7) {
      return null;
    }
    initContextWrapper();
    return contextWrapper9;
  }

  @Override
  public void inject() {
    if (!injected9) {
      // Set before the call so both onAttach overloads together inject only once.
      injected9 = true;
      ((WarningLogoutDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWarningLogoutDialog(UnsafeCasts.<WarningLogoutDialog>unsafeCast(this));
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
    final ContextWrapper contextWrapper = contextWrapper9;
    // Fails when an existing wrapper's activity differs from the activity now attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
