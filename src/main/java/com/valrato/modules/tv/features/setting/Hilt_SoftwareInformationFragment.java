/*
 * Adds Hilt injection to SoftwareInformationFragment on top of SettingBaseFragment. When the
 * fragment attaches, a component-aware ContextWrapper is built once around the host context.
 * Injection then runs once through SoftwareInformationFragment_GeneratedInjector, taken from this
 * fragment's component holder. getContext returns the wrapper, and onGetLayoutInflater clones the
 * inflater with a wrapped context so layouts use the fragment component. The wrapper, the fix flag
 * and the injected flag are shared by all methods here and are each set only once per instance.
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

public abstract class Hilt_SoftwareInformationFragment extends SettingBaseFragment {

  /**
   * Built on the first attach or context request; reused for every later call.
   */
  public ContextWrapper contextWrapper;

  /**
   * Stops the second onAttach overload from injecting a second time.
   */
  public boolean injected = false;

  /**
   * Stored with the wrapper and read by getContext after the fragment loses its host context.
   */
  public boolean fragmentGetContextFixDisabled;

  private void initContextWrapper() {
    // The null check means the flag and the wrapper both come from the first host context seen.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Matches the base Fragment's null result when detached, unless the fix flag is disabled.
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
    // Set before injecting, so a thrown exception leaves the fragment marked injected.
    if (!injected) {
      injected = true;
      ((SoftwareInformationFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSoftwareInformationFragment(UnsafeCasts.<SoftwareInformationFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The base attach runs first so the wrapper has a host context to wrap.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Returns a cloned inflater whose context is wrapped with this fragment's component.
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
    // If a wrapper already exists, its activity must be the one passed in; otherwise checkState
    // throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
