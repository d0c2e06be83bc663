/*
 * Adds Hilt injection to SettingVerifyOtpV2Fragment, whose base is IFragment rather than a
 * settings base class. Attaching through either onAttach overload creates a component-aware
 * ContextWrapper, if none exists yet, and then injects once. inject goes through
 * SettingVerifyOtpV2Fragment_GeneratedInjector, obtained by casting this fragment's component
 * holder. getContext returns the wrapper, and onGetLayoutInflater clones the inflater around a
 * fresh wrapper. The wrapper and injected flag are shared across these calls and make a second
 * attach a no-op apart from the activity check.
 */
package com.valrato.modules.tv.features.setting;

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

public abstract class Hilt_SettingVerifyOtpV2Fragment extends IFragment {

  /**
   * Lazily built by initContextWrapper and never replaced afterwards.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set on the first inject call so the injector runs at most once per instance.
   */
  public boolean injected = false;

  /**
   * Captured from the host context the first time the wrapper is built.
   */
  public boolean fragmentGetContextFixDisabled;

  private void initContextWrapper() {
    // Idempotent: later calls keep the first wrapper even if the host context has changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // No host context means no wrapper is returned, unless the fix flag is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Inject the Fragment when the Fragment is attached to a new Context.
   */
  @Override
  public void inject() {
    if (!injected) {
      // Marked injected before the call, so an exception here is not retried on a later attach.
      injected = true;
      ((SettingVerifyOtpV2Fragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingVerifyOtpV2Fragment(UnsafeCasts.<SettingVerifyOtpV2Fragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach must come first so super.getContext() is available to the wrapper.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater itself, not the stored wrapper, and clones it so inflated views see the
    // fragment component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }


  /**
   * Marked as @CallSuper to ensure implementations call super.
   */
  @Override
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Allows a repeat attach only to the same activity instance; a different one makes checkState
    // throw.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
