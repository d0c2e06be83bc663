/*
 * Adds Hilt injection to SuperviseChildrenFragment, which extends SettingBaseFragment. Both
 * onAttach overloads follow the same order: call super, build the component-aware ContextWrapper
 * if it is missing, then inject. inject uses SuperviseChildrenFragment_GeneratedInjector from this
 * fragment's component to fill the concrete fragment, at most once. getContext and
 * onGetLayoutInflater expose wrapped contexts so lookups and inflated views reach the fragment
 * component. The shared wrapper and flags keep repeated attach calls from building or injecting
 * twice.
 */
package com.valrato.modules.tv.features.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SuperviseChildrenFragment extends SettingBaseFragment {

  /**
   * Null before the first attach; afterwards always the same wrapper.
   */
  public ContextWrapper contextWrapper;

  /**
   * Becomes true on the first inject and is never reset.
   */
  public boolean injected = false;

  /**
   * Read once from the host context; getContext uses it to decide what to return when detached.
   */
  public boolean fragmentGetContextFixDisabled;

  private void initContextWrapper() {
    // Only the first call builds anything; later calls leave both fields unchanged.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context this returns null unless the fix flag is disabled, in which case the
    // stored wrapper is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Inject the Fragment when the Fragment is attached to a new Context.
   */
  @Override
  public void inject() {
    // Flag first, then the injector call: an exception still leaves injection marked done.
    if (!injected) {
      injected = true;
      ((SuperviseChildrenFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSuperviseChildrenFragment(UnsafeCasts.<SuperviseChildrenFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach sets the host context that initContextWrapper wraps, so it must run first.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapped context, so views inflated here resolve from the fragment
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }


  /**
   * Marked as @CallSuper to ensure implementations call super.
   */
  @Override
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if the fragment, once attached, is attached again to a different activity instance.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
