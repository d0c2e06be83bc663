/*
 * Base class that FPTPayFragment extends on top of QRFragment to hook Hilt injection into attach.
 * The first attach builds a component-aware ContextWrapper and then injects through
 * FPTPayFragment_GeneratedInjector. The component is obtained by casting itself to
 * GeneratedComponentManagerHolder. getContext and the layout inflater return that cached wrapper
 * rather than the host context. The injected flag keeps injection to one run per instance, even
 * though both onAttach overloads call inject.
 */
package com.valrato.modules.tv.features.payment.gateways.fptpay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.features.payment.gateways.handler.QRFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FPTPayFragment extends QRFragment {
  /**
   * Created on first attach and retained afterwards, including after detach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built; stays false until then.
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
    // Returns null while detached unless the fix flag is on; in that case the wrapper from the
    // last attach is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set ahead of the injector call, so a second onAttach path or a re-entrant call does
      // nothing.
      injected = true;
      ((FPTPayFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_FPTPayFragment>unsafeCast(this)).generatedComponent()).injectFPTPayFragment(UnsafeCasts.<FPTPayFragment>unsafeCast(this));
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
    // Views inflated here see a wrapper around the inflater's context and so resolve through the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if a wrapper from an earlier attach belongs to another activity; on the first attach
    // the wrapper is null and the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
