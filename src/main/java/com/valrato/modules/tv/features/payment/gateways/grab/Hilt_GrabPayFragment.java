/*
 * Base class that GrabPayFragment extends; unlike a plain wrapper, it owns its Hilt component
 * manager. The manager is built lazily under a lock and exposes the component through
 * generatedComponent. Attach builds a component-aware ContextWrapper once and then injects the
 * fragment through GrabPayFragment_GeneratedInjector, guarded by the injected flag. getContext,
 * the layout inflater and the default ViewModel factory all go through Hilt, so views and view
 * models see the fragment's component.
 */
package com.valrato.modules.tv.features.payment.gateways.grab;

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

public abstract class Hilt_GrabPayFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once on first attach and kept even after detach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context along with the wrapper; false before the first attach.
   */
  public boolean fragmentGetContextFixDisabled;

  /**
   * Declared volatile so the unlocked null check in componentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Used only while the manager is being created; reads after that take no lock.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_GrabPayFragment() {
  }

  /**
   * Passes a content layout id straight to Fragment, so a subclass can inflate its view without
   * overriding onCreateView.
   */
  public Hilt_GrabPayFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, returns null unless the fix flag is on; with the flag on, the wrapper from
    // the last attach is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Subclasses can override this to supply a different manager; componentManager calls it at most
   * once, inside the lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null test stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Set first so that both onAttach overloads, or a re-entrant call, inject only once.
      injected = true;
      ((GrabPayFragment_GeneratedInjector) generatedComponent()).injectGrabPayFragment(UnsafeCasts.<GrabPayFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fragment.onAttach(Context) usually calls the Activity overload first, which makes these
    // calls no-ops; they matter when the host has no activity.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper around the inflater's context, so they resolve through this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory so Hilt can create view models for this fragment and
    // fall back to the default for others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
