/*
 * Adds Hilt injection to SettingFragment on top of SettingBaseFragment. Each onAttach overload
 * builds a component-aware ContextWrapper the first time it runs, then calls inject. inject casts
 * the fragment's component to SettingFragment_GeneratedInjector and fills the fragment's fields,
 * but only once. The same wrapper is returned by getContext and is wrapped into the layout
 * inflater. This keeps context lookups and inflated views bound to the fragment component, and the
 * shared fields keep repeated attach calls from re-injecting.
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

public abstract class Hilt_SettingFragment extends SettingBaseFragment {

  /**
   * Created on first use and kept; every later lookup returns this same object.
   */
  public ContextWrapper contextWrapper;

  /**
   * True after the first inject call, whether or not it completed.
   */
  public boolean injected = false;

  /**
   * Set together with the wrapper; consulted by getContext when the fragment is detached.
   */
  public boolean fragmentGetContextFixDisabled;

  private void initContextWrapper() {
    // Only the first call has an effect, so the host context at that moment decides both fields.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached case: returns null unless the fix flag is disabled, in which case the earlier
    // wrapper is handed back.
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
    // Guards against the second onAttach overload injecting again.
    if (!injected) {
      injected = true;
      ((SettingFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingFragment(UnsafeCasts.<SettingFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Calls super before building the wrapper, because the wrapper needs the host context that
    // attach supplies.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-scoped context, so injected views inside the layout
    // find this component.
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
    // Fails fast if an existing wrapper belongs to a different activity than the one now
    // attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
