/*
 * Prepares ConfirmPasswordFullDialog for field injection when it attaches. The base context is
 * wrapped once, then ConfirmPasswordFullDialog_GeneratedInjector is taken from the component
 * exposed through GeneratedComponentManagerHolder and run on this instance. The wrapper, fix flag
 * and injected flag are this class's own fields, and its getContext and inject override the
 * superclass versions.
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

public abstract class Hilt_ConfirmPasswordFullDialog extends IDialog {
  public ContextWrapper contextWrapper4;

  public boolean contextFixDisabled2;

  public boolean injected4 = false;

  private void initContextWrapper() {
    if (contextWrapper4 == null) {
      contextWrapper4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // The fix flag is set only in initContextWrapper, so before attach it is false and a null base
    // context gives null. After detach, the cached wrapper is returned only when the fix is
    // disabled.
    if (super.getContext() == null && !contextFixDisabled2) {
      return null;
    }
    initContextWrapper();
    return contextWrapper4;
  }

  @Override
  public void inject() {
    if (!injected4) {
      // The flag is set before injecting, so the second attach path, or a superclass attach that
      // dispatches here, does not inject again.
      injected4 = true;
      ((ConfirmPasswordFullDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectConfirmPasswordFullDialog(UnsafeCasts.<ConfirmPasswordFullDialog>unsafeCast(this));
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
    final ContextWrapper contextWrapper = contextWrapper4;
    // A kept instance reattached to a different activity fails this check instead of reusing its
    // old wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
