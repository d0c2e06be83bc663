/*
 * Base class that FoxpayPciDssFragment extends to connect Hilt injection to attach. The first
 * attach creates a component-aware ContextWrapper and then injects through
 * FoxpayPciDssFragment_GeneratedInjector. It reaches the component by casting itself to
 * GeneratedComponentManagerHolder. The wrapper is cached and served by getContext and the layout
 * inflater in place of the host context. The injected flag makes injection happen once per
 * instance, although both onAttach overloads ask for it.
 */
package com.valrato.modules.tv.features.payment.gateways.foxpay_pci_dss;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.handler.IFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FoxpayPciDssFragment extends IFragment {
  /**
   * Assigned once on the first attach and never cleared, so it outlives detach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken from the host context when the wrapper is built; false before any attach.
   */
  public boolean fragmentGetContextFixDisabled;

  public boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports null unless the fix flag is set; with the flag set, the wrapper
    // cached at the last attach is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      // Flipped before injecting, so a repeated onAttach or a re-entrant call does not inject
      // twice.
      injected = true;
      ((FoxpayPciDssFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_FoxpayPciDssFragment>unsafeCast(this)).generatedComponent()).injectFoxpayPciDssFragment(UnsafeCasts.<FoxpayPciDssFragment>unsafeCast(this));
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
    // The cloned inflater uses a wrapper around its own context, so views it inflates resolve
    // through the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when an earlier attach left a wrapper tied to a different activity; a null wrapper on
    // the first attach passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
