/*
 * Base class that gives LoginInputPhoneFragment its Hilt component and field injection. When the
 * fragment attaches, either onAttach overload builds a context wrapper once and then calls inject.
 * inject asks the lazily created FragmentComponentManager for the component and passes the
 * fragment to LoginInputPhoneFragment_GeneratedInjector. getContext returns that same wrapper,
 * while onGetLayoutInflater and getDefaultViewModelProviderFactory route inflation and view model
 * creation through Hilt for this fragment. The fields contextWrapper, componentManager and
 * injected are set once and are never cleared by this class.
 */
package com.valrato.modules.tv.features.login;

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

public abstract class Hilt_LoginInputPhoneFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach builds it. Later attaches reuse it, and onAttach(Activity) checks
   * that the reused wrapper still belongs to the new activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the base context when the wrapper is built. While it is false, getContext returns
   * null whenever the fragment has no base context.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so that a thread which sees it non-null in componentManager() also sees the fully
   * built manager, without taking the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_LoginInputPhoneFragment() {
  }

  public Hilt_LoginInputPhoneFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only once, together with the wrapper, so every later getContext call uses
      // the value from the first attach.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component held by the component manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates a new component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the same component manager for every call, creating it lazily.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check keeps later calls cheap, and the second check
    // under componentLock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Before the first attach contextFixDisabled is still false, so this returns null. After a
    // detach it returns null only if the flag read at attach was false; otherwise the old wrapper
    // keeps being returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the base factory to Hilt's DefaultViewModelFactories, so view models requested through
    // the default factory are created with this fragment's Hilt setup.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this fragment if it has not already been injected.
   */
  public void inject() {
    if (injected) {
      return;
    }
    // Set before injecting so that a second call, such as one from the other onAttach overload,
    // returns at once. If injection throws, the flag stays true and injection is not retried.
    injected = true;
    ((LoginInputPhoneFragment_GeneratedInjector) generatedComponent()).injectLoginInputPhoneFragment((LoginInputPhoneFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Whichever overload runs first performs the injection; the injected flag turns the other
    // overload's call into a no-op.
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // A second attach is accepted only for the same activity that the existing wrapper wraps. Any
    // other activity fails this check and throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper built from it, so views inflated for this fragment get
    // a context tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public boolean injected = false;
}
