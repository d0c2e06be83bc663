/*
 * Adds Hilt injection to PaymentDcbInputOTPDialogFragment's attach path on top of IDialog. Each
 * onAttach wraps the host context once and then calls inject(), which overrides IDialog's method.
 * inject() takes the component from this object cast to GeneratedComponentManagerHolder, because
 * this class keeps no manager of its own. getContext and the layout inflater both expose the
 * wrapped context.
 */
package com.valrato.modules.tv.features.payment.gateways.dcb;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.dialog.IDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PaymentDcbInputOTPDialogFragment extends IDialog {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  public boolean injected = false;

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // The flag is only read after the first wrap, so before that a detached dialog reports a null
    // context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
    return cachedInflater.cloneInContext(FragmentComponentManager.createContextWrapper(cachedInflater, this));
  }

  @Override
  public void inject() {
    // The injected flag stops the two onAttach paths, or any other caller of inject(), from
    // injecting twice.
    if (!injected) {
      injected = true;
      ((PaymentDcbInputOTPDialogFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentDcbInputOTPDialogFragment(UnsafeCasts.<PaymentDcbInputOTPDialogFragment>unsafeCast(this));
    }
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Reattaching to a different activity than the one already wrapped throws
    // IllegalStateException, because the wrapper is never rebuilt.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
}
