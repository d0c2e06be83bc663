/*
 * Provides Hilt field injection for DetailSoftwareInformationFragment beneath SettingBaseFragment.
 * The first attach lazily creates a FragmentComponentManager wrapper around the host context and
 * reads whether the getContext fix is disabled. inject then fetches
 * DetailSoftwareInformationFragment_GeneratedInjector from the fragment's component and injects
 * the fragment once. getContext and onGetLayoutInflater return the wrapper-based context, and the
 * fields contextWrapper and injected hold that one-time state for the rest of the fragment's life.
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

public abstract class Hilt_DetailSoftwareInformationFragment extends SettingBaseFragment {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public boolean injected = false;

  /**
   * While contextFixDisabled is still false, its default, a null host context gives null; once the
   * fix is disabled, the stored wrapper is returned even without a host.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass attach runs before the wrapper is built, because initContextWrapper reads
    // super.getContext().
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((DetailSoftwareInformationFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectDetailSoftwareInformationFragment(UnsafeCasts.<DetailSoftwareInformationFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
