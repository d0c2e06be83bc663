/*
 * Gives a fragment that extends IFragment its dependency component and fills its fields when it
 * attaches. onAttach builds contextWrapper from the host context and then calls inject(). inject()
 * casts this to the component holder and passes it to the PaymentFragment_GeneratedInjector entry
 * point. The cached wrapper is the state shared by getContext and both attach paths, and
 * onGetLayoutInflater derives a separately wrapped inflater from the host's own.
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

public abstract class Hilt_PaymentFragment extends IFragment {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public boolean injected = false;

  /**
   * The wrapper and contextFixDisabled are set together and only while contextWrapper is null, so
   * later calls keep the values from the first attach.
   */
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
      // The flag is set before the injector runs, so a second call during the same attach does not
      // inject again.
      injected = true;
      ((PaymentFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentFragment(
        UnsafeCasts.<PaymentFragment>unsafeCast(this)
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
    // Each call wraps a clone of the inflater rather than reusing contextWrapper, which leaves the
    // host's original inflater unchanged.
    return inflater.cloneInContext(
      FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The check passes on a first attach, where the wrapper is null, or on a reattach to the same
    // activity. A different activity fails it, because the cached wrapper would still lead back to
    // the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
