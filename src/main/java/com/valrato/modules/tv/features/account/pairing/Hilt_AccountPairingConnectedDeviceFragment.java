/*
 * Abstract base that wires Hilt injection into AccountPairingConnectedDeviceFragment. On attach it
 * wraps the host context for this fragment and then injects once through the fragment component.
 * The component manager is created lazily under double-checked locking. getContext and the layout
 * inflater hand out the wrapped context, and the default ViewModel factory is routed through
 * Hilt's fragment factory.
 */
package com.valrato.modules.tv.features.account.pairing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountPairingConnectedDeviceFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Read once, alongside the wrapper. When true, getContext returns the wrapper even after detach,
   * when super.getContext() is null. When false, it returns null in that case.
   */
  public boolean contextWrapperFixDisabled;

  /**
   * Marked volatile so the unlocked null check in componentManager sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection. Both onAttach overloads call inject, and both can run during one
   * attach.
   */
  public boolean injected = false;

  public Hilt_AccountPairingConnectedDeviceFragment() {
  }

  public Hilt_AccountPairingConnectedDeviceFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Built only on the first call and kept afterwards. Later calls do nothing, so a reattach reuses
   * the first wrapper and the first flag value.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this );
      contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return The component managing injections in this Fragment
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this );
  }

  /**
   * Gets the component managing injections in this Fragment, creating it lazily.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check, taken under the
    // lock, stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * This can return {@code null} if the activity was not attached.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @MainThread
  @CallSuper
  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperToCheck = contextWrapper;
    // Fails fast if a kept wrapper belongs to a different activity, which happens when a retained
    // fragment is reattached elsewhere. A first attach, where the wrapper is still null, always
    // passes.
    Preconditions.checkState(wrapperToCheck == null || FragmentComponentManager.findActivity(wrapperToCheck) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment receive a context wrapped for it, so they can reach the
    // fragment's component instead of only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the standard factory so Hilt-aware ViewModels created for this fragment are built with
    // injection. Other ViewModels fall back to the wrapped default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injector runs, so a reentrant or later call skips injection. If
    // injection throws, the flag stays true and injection is not retried.
    if (!injected) {
      injected = true;
      ((AccountPairingConnectedDeviceFragment_GeneratedInjector) generatedComponent()).injectAccountPairingConnectedDeviceFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
