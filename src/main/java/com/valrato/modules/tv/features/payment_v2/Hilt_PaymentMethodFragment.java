/*
 * Prepares a fragment that extends PaymentFragment for injection when it attaches. It builds a
 * component-aware context wrapper once, then hands this instance to the
 * PaymentMethodFragment_GeneratedInjector entry point. getContext and the layout inflater both
 * expose contexts tied to the component, so anything created from them is resolved through the
 * same component.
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

public abstract class Hilt_PaymentMethodFragment extends PaymentFragment {
  public ContextWrapper contextWrapper;

  /**
   * Read only by getContext. It stays false until initContextWrapper runs, so contexts requested
   * before the first attach come back null.
   */
  public boolean contextFixDisabled;

  public boolean injected = false;

  private void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host and the flag false, the result is null and no wrapper is built. Otherwise the
    // wrapper is built if needed and returned.
    if (super.getContext() == null && !this.contextFixDisabled)  {
      return null;
    }
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PaymentMethodFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentMethodFragment(
        UnsafeCasts.<PaymentMethodFragment>unsafeCast(this)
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
    // A new wrapper is made per call around the inflater itself, so the cloned inflater resolves
    // through this fragment's component.
    return inflater.cloneInContext(
      FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a new activity would still hold a wrapper found from the
    // old activity, so that case fails here before any injection.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
