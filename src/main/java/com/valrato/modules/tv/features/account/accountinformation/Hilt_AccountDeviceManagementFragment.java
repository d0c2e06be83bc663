/*
 * Gives AccountDeviceManagementFragment its own lazily built fragment component, a component-aware
 * context, and a view model factory. Unlike the IFragment-based variants, this class implements
 * GeneratedComponentManagerHolder itself. It creates its FragmentComponentManager on first use
 * under a lock, and injection asks that manager's component for the
 * AccountDeviceManagementFragment_GeneratedInjector entry point. Attaching builds the context
 * wrapper first and then injects once. After that, getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all route through the same component.
 */
package com.valrato.modules.tv.features.account.accountinformation;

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

public abstract class Hilt_AccountDeviceManagementFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean fragmentGetContextFixDisabled;

  /**
   * volatile so that a manager published by one thread is seen fully built by others in the
   * unlocked check in componentManager.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  /**
   * A private monitor that serialises the first creation of the component manager.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AccountDeviceManagementFragment() {
  }

  /**
   * Passes the layout id on to Fragment, which can then inflate it without an onCreateView
   * override.
   */
  public Hilt_AccountDeviceManagementFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from both creating one.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Not final, so subclasses can supply a different manager. componentManager calls it at most
   * once per fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    // The wrapper is built once and not cleared here. The flag is read at the same time.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach, the base context is null and the flag is false, so this returns null
    // rather than a wrapper with no base.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Wraps the framework's default factory so that view models requested by this fragment can
    // also be resolved through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Lifecycle aware method for injecting @AndroidEntryPoint hilt members.
   */
  public void inject() {
    if (!injected) {
      // Marked before the component call, so a failed injection is not retried on a later attach.
      injected = true;
      ((AccountDeviceManagementFragment_GeneratedInjector) generatedComponent()).injectAccountDeviceManagementFragment((AccountDeviceManagementFragment) UnsafeCasts.<AccountDeviceManagementFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Creates a new wrapper on every call, so inflated views resolve through this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException if the cached wrapper came from a different activity, which
    // catches a fragment object being reused across hosts.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
