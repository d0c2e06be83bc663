/*
 * Adds Hilt injection to VoucherFragment on top of SettingBaseFragment. Attaching builds a
 * component-aware ContextWrapper around the host context once, then calls inject. inject runs
 * VoucherFragment_GeneratedInjector from this fragment's component a single time. getContext
 * returns the wrapper, and the layout inflater is cloned around a wrapped context, so both code
 * and views reach the fragment component. Shared fields keep the wrapper and the injection state
 * fixed after the first attach.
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

public abstract class Hilt_VoucherFragment extends SettingBaseFragment {

  /**
   * Set lazily and never cleared, so later calls reuse it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Ensures the two onAttach overloads inject only once between them.
   */
  public boolean injected = false;

  /**
   * Taken from the host context when the wrapper is first built.
   */
  public boolean fragmentGetContextFixDisabled;

  private void initContextWrapper() {
    // Idempotent guard: the first host context wins.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When detached, returns null unless the fix flag is disabled, in which case the earlier
    // wrapper is returned.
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
    // Marking first means a failed injection is not repeated on a later attach.
    if (!injected) {
      injected = true;
      ((VoucherFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVoucherFragment(UnsafeCasts.<VoucherFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Super must run first so a host context exists to wrap.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapped context so layouts inflated by this fragment see its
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
    // A repeat attach must use the activity the wrapper already belongs to, or checkState throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
