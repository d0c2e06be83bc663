/*
 * Connects WarningRequiredVipDialog to field injection during attach. Once the superclass has
 * attached, the base context is wrapped a single time, and the component reached through
 * GeneratedComponentManagerHolder is cast to WarningRequiredVipDialog_GeneratedInjector to inject
 * this instance. The wrapper, fix flag and injected flag live in this class and serve its
 * getContext and inject overrides.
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

public abstract class Hilt_WarningRequiredVipDialog extends IDialog {
  public ContextWrapper contextWrapper10;

  public boolean contextFixDisabled8;

  public boolean injected10 = false;

  private void initContextWrapper() {
    // Built on the first call only, with the fix flag read at the same time, so it is false until
    // then.
    if (contextWrapper10 == null) {
      contextWrapper10 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled8 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null. This returns null with the fix enabled, or
    // the wrapper kept from attach when the fix is disabled.
    if (super.getContext() == null && !contextFixDisabled8) {
      return null;
    }
    initContextWrapper();
    return contextWrapper10;
  }

  @Override
  public void inject() {
    if (!injected10) {
      // The flag is raised before injecting, so a second attach callback or a superclass attach
      // that dispatches here does not inject twice.
      injected10 = true;
      ((WarningRequiredVipDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWarningRequiredVipDialog(UnsafeCasts.<WarningRequiredVipDialog>unsafeCast(this));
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
    final ContextWrapper contextWrapper = contextWrapper10;
    // A kept instance reattached to a different activity fails here instead of keeping the old
    // wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
