/*
 * Sits between IFragment and SmsConsumptionFragment and injects the fragment when it attaches.
 * Both onAttach overloads create the component context wrapper on first use and then call
 * inject(). The injected flag makes that injection happen once per instance. getContext and
 * onGetLayoutInflater return contexts wrapped for this fragment, so lookups made through them go
 * through the fragment's component.
 */
package com.valrato.modules.tv.features.payment.gateways.smsconsumption;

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

public abstract class Hilt_SmsConsumptionFragment extends IFragment {

  /**
   * Built once, by the first initContextWrapper call that finds it null, and kept for the life of
   * the instance.
   */
  public ContextWrapper componentContext;

  public boolean injected = false;

  public boolean fragmentGetContextFixDisabled;

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Because the wrapper remembers the first activity, attaching again to a different activity
    // fails this check rather than injecting again.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // When the fragment is not attached and the fix is enabled, this returns null. When the fix is
    // disabled, it falls through and returns the stored wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapped context lets views inflated by this fragment see the
    // component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the component call, so a repeated attach or a re-entrant call skips
      // injection.
      injected = true;
      ((SmsConsumptionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
        .injectSmsConsumptionFragment(UnsafeCasts.<SmsConsumptionFragment>unsafeCast(this));
    }
  }
}
