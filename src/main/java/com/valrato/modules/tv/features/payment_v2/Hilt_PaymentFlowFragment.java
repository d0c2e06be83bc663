/*
 * Connects a fragment that extends PaymentFragment to its dependency component. On attach it wraps
 * the host context in contextWrapper, then passes itself to the
 * PaymentFlowFragment_GeneratedInjector entry point so the component can fill its fields.
 * getContext returns that same wrapper, and onGetLayoutInflater builds a wrapped inflater, so
 * lookups and inflated views resolve through this fragment's component.
 */
package com.valrato.modules.tv.features.payment_v2;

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

public abstract class Hilt_PaymentFlowFragment extends PaymentFragment {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public boolean injected = false;

  /**
   * Does nothing once contextWrapper is set, so the first attach fixes both the wrapper and the
   * flag for the life of the instance.
   */
  private void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach the flag is still false, so a fragment without a host reports null; when
    // the flag is true, the cached wrapper is returned even with no host.
    if (super.getContext() == null && !this.contextFixDisabled)  {
      return null;
    }
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public void inject() {
    // Both onAttach overloads reach this method, and the flag limits injection to one run per
    // instance.
    if (!injected) {
      injected = true;
      ((PaymentFlowFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentFlowFragment(
        UnsafeCasts.<PaymentFlowFragment>unsafeCast(this)
      );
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
    return inflater.cloneInContext(
      FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
