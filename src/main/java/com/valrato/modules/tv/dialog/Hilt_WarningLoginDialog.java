/*
 * Wires WarningLoginDialog into field injection when it attaches. The base context is wrapped once
 * after the superclass attach, then the component reached through GeneratedComponentManagerHolder
 * is cast to WarningLoginDialog_GeneratedInjector to inject this instance. Its own wrapper, fix
 * flag and injected flag are used by the getContext and inject overrides here.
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

public abstract class Hilt_WarningLoginDialog extends IDialog {
  public ContextWrapper contextWrapper8;

  public boolean contextFixDisabled6;

  public boolean injected8 = false;

  private void initContextWrapper() {
    // Created only once. Reading the fix flag here means it stays false before the first attach.
    if (contextWrapper8 == null) {
      contextWrapper8 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled6 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: once detached the base context is null, so this returns null unless the fix is
    // disabled, in which case the wrapper from attach comes back.
    if (super.getContext() == null && !contextFixDisabled6) {
      return null;
    }
    initContextWrapper();
    return contextWrapper8;
  }

  @Override
  public void inject() {
    if (!injected8) {
      // The flag goes up before injecting, so the repeat call from the other attach path or a
      // superclass attach does nothing.
      injected8 = true;
      ((WarningLoginDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWarningLoginDialog(UnsafeCasts.<WarningLoginDialog>unsafeCast(this));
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
    final ContextWrapper contextWrapper = contextWrapper8;
    // A retained instance reattached to a new activity trips this check rather than reusing its
    // old wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
