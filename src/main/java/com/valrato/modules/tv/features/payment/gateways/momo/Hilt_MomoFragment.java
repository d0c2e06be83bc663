/*
 * Connects MomoFragment to Hilt's fragment component. When the fragment is attached, it wraps the
 * host context in a Hilt ContextWrapper and then fills the subclass's fields once. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflation through the fragment can
 * reach that component. The component manager is built lazily and shared by generatedComponent and
 * inject. View models get a Hilt factory layered over the fragment's default one.
 */
package com.valrato.modules.tv.features.payment.gateways.momo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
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

/**
 * Base class for the fragments using Hilt.
 */
public abstract class Hilt_MomoFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach, or on the first getContext while hosted, and then kept.
   * onAttach(Activity) checks its activity against the new one.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built. When true, getContext keeps returning
   * the wrapper after the host is gone.
   */
  public boolean contextFixDisabled;

  /**
   * Read without the lock first. Volatile so that this unlocked read sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManagerCache;

  /**
   * Guards the single creation of the manager in componentManager.
   */
  public final Object lock = new Object();

  /**
   * Both onAttach overloads call inject, and attach can repeat, so this keeps injection to one
   * time.
   */
  public boolean injected = false;

  public Hilt_MomoFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_MomoFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach is allowed only when the existing wrapper resolves to the same activity; any
    // other activity fails the state check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // With no host and the flag false, this returns null just as Fragment does. With the flag
    // true, the existing wrapper is returned after detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
    LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries a wrapper bound to this fragment, so inflated views can reach
    // the fragment component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (lock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from this factory, and other view models fall back to the default one
    // passed in.
    return DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant inject does nothing. The cast assumes the
      // runtime class is MomoFragment.
      injected = true;
      ((MomoFragment_GeneratedInjector) generatedComponent()).injectMomoFragment(UnsafeCasts.<MomoFragment>unsafeCast(this));
    }
  }
}
