/*
 * Base class that FoxpayFragment extends to wire Hilt injection into the fragment lifecycle. On
 * attach it builds a component-aware ContextWrapper once, then injects the fragment by casting
 * itself to GeneratedComponentManagerHolder and calling FoxpayFragment_GeneratedInjector.
 * getContext and the layout inflater then hand out that wrapper instead of the raw host context.
 * The injected flag limits injection to one run per instance, even though both onAttach overloads
 * request it.
 */
package com.valrato.modules.tv.features.payment.gateways.foxpay;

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

public abstract class Hilt_FoxpayFragment extends IFragment {
  /**
   * Created on the first attach and then kept for the life of the instance, even after detach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context together with the wrapper, so it stays false until the first
   * attach.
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
    // When detached, returns null unless the fix flag is on; in that case the wrapper cached at
    // the last attach is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before the injector call, so a second onAttach path or a re-entrant call skips
      // injection.
      injected = true;
      ((FoxpayFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_FoxpayFragment>unsafeCast(this)).generatedComponent()).injectFoxpayFragment(UnsafeCasts.<FoxpayFragment>unsafeCast(this));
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
    // Inflated views get a wrapper around the inflater's context, so they look things up through
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper from an earlier attach belongs to a different activity; on the first
    // attach the wrapper is null and the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
