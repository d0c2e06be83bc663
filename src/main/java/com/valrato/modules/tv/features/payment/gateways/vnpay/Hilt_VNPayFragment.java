/*
 * Wraps the fragment's context in a Hilt component context and performs field injection once, on
 * attach. componentManager() creates the FragmentComponentManager lazily, and generatedComponent()
 * returns the component it owns. inject() casts that component to the
 * VNPayFragment_GeneratedInjector entry point to fill the subclass's fields. getContext, the
 * layout inflater and the default view model factory are all tied to this component, so views,
 * callers and view models draw from the same bindings.
 */
package com.valrato.modules.tv.features.payment.gateways.vnpay;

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

public abstract class Hilt_VNPayFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and never reset; onAttach(Activity) uses it to reject attaching to
   * a different activity.
   */
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Volatile so a thread taking the fast path in componentManager() never sees a partly built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_VNPayFragment() {
  }

  public Hilt_VNPayFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured together with the wrapper, so later attaches do not re-read the flag.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Overridable factory, called at most once per instance by componentManager().
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached, the base context is null; with the fix enabled callers get null instead of a
    // stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Decorates the default factory so view models obtained through this fragment can use the
    // component's bindings.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking once the manager is set; the second, under the lock, keeps
    // racing threads from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so a second attach callback or a retry after an exception
      // skips injection.
      injected = true;
      ((VNPayFragment_GeneratedInjector) generatedComponent())
          .injectVNPayFragment(UnsafeCasts.<VNPayFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The superclass attaches first, which gives super.getContext() a value before initContext
    // wraps it.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the cloned inflater gives views a context that can reach the fragment's
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A first attach always passes; a later attach to a different activity fails checkState.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
