/*
 * Prepares a fragment base class for Hilt field injection. Attaching wraps the host context,
 * lazily creates a component manager, and injects the concrete subclass once through that
 * manager's component. getContext and the inflater expose the wrapped context, so the fragment and
 * its views resolve through the fragment's component. The wrapper is derived from the superclass
 * context, so super.onAttach must run before initContextWrapper.
 */
package com.valrato.modules.tv.features.account.accountinformation;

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

public abstract class Hilt_AccountPackageUserFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Hands the layout id to Fragment, which inflates it as the fragment's view.
   */
  public Hilt_AccountPackageUserFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_AccountPackageUserFragment() {
    super();
  }

  /**
   * The null check keeps the first wrapper across repeated attaches. The fix flag cached here
   * decides what getContext returns when detached.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * A public, non-final hook. componentManager calls it at most once per instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A second attach must target the activity the current wrapper already wraps. A different
    // activity throws IllegalStateException, since the injected state would point at the old
    // activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    // In AndroidX this super call forwards to onAttach(Activity) when an activity hosts the
    // fragment. The calls below then repeat, and the guards turn the repeat into a no-op.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context bound to this fragment instead of the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @Nullable
  public Context getContext() {
    // Unattached fragments return null here, as a plain Fragment does, unless the cached flag
    // disables that check.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: only the first callers contend for componentLock. The volatile field
    // publishes the finished manager to every later reader.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs and is never reset, so injection happens at most
      // once per instance.
      injected = true;
      ((AccountPackageUserFragment_GeneratedInjector) generatedComponent())
          .injectAccountPackageUserFragment(UnsafeCasts.<AccountPackageUserFragment>unsafeCast(this));
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed as fallback, and the returned factory is used for view models
    // requested from this fragment.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
