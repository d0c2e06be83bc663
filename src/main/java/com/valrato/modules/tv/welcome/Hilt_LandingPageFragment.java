/*
 * Connects a fragment to Hilt. On attach, it builds one context wrapper tied to this fragment's
 * component and runs the LandingPageFragment injector once. getContext and the layout inflater
 * return that wrapper rather than the host context, so lookups through them reach the fragment
 * component. The injected flag and the wrapper's null check make repeated attach calls cheap, and
 * the Activity overload rejects a second, different activity.
 */
package com.valrato.modules.tv.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.handler.IFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LandingPageFragment extends IFragment {
  public ContextWrapper wrappedContext;

  public boolean contextFixDisabled;

  public boolean injected = false;

  /**
   * The wrapper is created at most once and never cleared, and contextFixDisabled is fixed at the
   * value read alongside it.
   */
  private void initContextWrapper() {
    if (wrappedContext == null) {
      wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Until the first attach, the flag is false, so a fragment with no host returns null. If the
    // flag was read as true, a detached fragment keeps returning its old wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return wrappedContext;
  }

  @Override
  public void inject() {
    // Setting the flag first makes any repeat or re-entrant call a no-op. The cast throws
    // ClassCastException unless the runtime object implements GeneratedComponentManagerHolder.
    if (!injected) {
      injected = true;
      ((LandingPageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLandingPageFragment((LandingPageFragment) UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = wrappedContext;
    // Throws IllegalStateException when the existing wrapper belongs to another activity, as
    // happens when a fragment held from activity A is attached to B.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
