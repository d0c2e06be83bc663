/*
 * Attaches a fragment that extends IFragment to its dependency component. onAttach sets up
 * contextWrapper from the host context and then runs inject(). inject() hands the instance to the
 * PaymentRouterFragment_GeneratedInjector entry point exactly once. getContext returns the cached
 * wrapper, and onGetLayoutInflater makes a separately wrapped inflater, so both route lookups
 * through the same component.
 */
package com.valrato.modules.tv.features.payment_v2;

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

public abstract class Hilt_PaymentRouterFragment extends IFragment {
  /**
   * Null until the first attach. After that it holds the wrapper that getContext returns and that
   * onAttach(Activity) compares with the new activity.
   */
  public ContextWrapper contextWrapper;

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
    if (super.getContext() == null && !this.contextFixDisabled)  {
      return null;
    }
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag flips before the injector call, so reaching inject() again through the other
      // onAttach overload is a no-op.
      injected = true;
      ((PaymentRouterFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentRouterFragment(
        UnsafeCasts.<PaymentRouterFragment>unsafeCast(this)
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
    // For example, attaching to activity A and then to A again passes; attaching to A and then to
    // B fails, because the wrapper still resolves to A.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
