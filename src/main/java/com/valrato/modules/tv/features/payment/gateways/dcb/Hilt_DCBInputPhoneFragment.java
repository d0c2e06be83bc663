/*
 * Base class that gives DCBInputPhoneFragment Hilt injection. Attaching wraps the host context a
 * single time and then injects through DCBInputPhoneFragment_GeneratedInjector, using a component
 * obtained from a FragmentComponentManager created on first demand. getContext returns that
 * wrapper and the layout inflater is cloned onto it, so inflated views resolve against the
 * fragment's component. View models come from Hilt's factory layered over the default one. Nothing
 * clears the wrapper or the injected flag, so any later attach has to use the same activity.
 */
package com.valrato.modules.tv.features.payment.gateways.dcb;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DCBInputPhoneFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Read outside the lock, so it is volatile; the second null check under componentManagerLock
   * keeps two threads from each building a manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // contextFixDisabled is only set once the wrapper exists, so a detached fragment that was
    // never wrapped gets null. With the fix disabled, the stale wrapper is returned after detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper around its own context, so views inflated here can
    // reach the fragment's component.
    return cachedInflater.cloneInContext(FragmentComponentManager.createContextWrapper(cachedInflater, this));
  }

  public void inject() {
    // Injection runs once per instance, even when both onAttach overloads fire for one attach.
    if (!injected) {
      injected = true;
      ((DCBInputPhoneFragment_GeneratedInjector) generatedComponent()).injectDCBInputPhoneFragment(
              UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A wrapper kept from a previous attach must wrap this same activity. A different activity
    // makes checkState throw IllegalStateException.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  public Hilt_DCBInputPhoneFragment() {
    super();
  }

  public Hilt_DCBInputPhoneFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
