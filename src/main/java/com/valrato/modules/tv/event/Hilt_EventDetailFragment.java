/*
 * Base class that connects an EventDetailFragment to Hilt. On attach, it wraps the host context in
 * a component-aware ContextWrapper and asks the fragment component to inject the fragment's
 * fields, at most once per instance. getContext() returns that wrapper, and layout inflaters are
 * cloned onto a fresh wrapper.
 */
package com.valrato.modules.tv.event;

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

public abstract class Hilt_EventDetailFragment extends IFragment {
  public ContextWrapper contextWrapper1;

  public boolean injected1 = false;

  /**
   * The wrapper and the contextFixDisabled flag are set only on the first call; later calls keep
   * them.
   */
  private void initializeComponentContext() {
    if (contextWrapper1 == null) {
      contextWrapper1 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean contextFixDisabled;

  @Override
  public Context getContext() {
    // Before attach, contextFixDisabled is still false, so null is returned. If the flag was true
    // at attach, the cached wrapper is still returned after the base context is gone.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper1;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = contextWrapper1;
    // Throws if an earlier wrapper belongs to a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void inject() {
    // The flag makes every call after the first a no-op, so both onAttach overloads can call it.
    if (!injected1) {
      injected1 = true;
      ((EventDetailFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEventDetailFragment(UnsafeCasts.<EventDetailFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
