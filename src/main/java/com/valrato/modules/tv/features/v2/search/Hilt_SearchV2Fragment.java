/*
 * Gives the search fragment its Hilt wiring. On attach, it wraps the host context in a
 * component-aware ContextWrapper and then injects the fragment's fields through the fragment
 * component, at most once. getContext returns that wrapper, and onGetLayoutInflater returns an
 * inflater cloned onto a wrapper, so lookups and inflation from this fragment resolve against its
 * component. Both onAttach overloads follow the same order: the super call, then wrapper setup,
 * then injection.
 */
package com.valrato.modules.tv.features.v2.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.handler.BlockFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchV2Fragment extends BlockFragment {
  /**
   * Created lazily by initContextWrapper and kept afterwards. It is null until the first attach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read once, when the wrapper is first built. When true, getContext keeps returning the wrapper
   * even after the host context is gone.
   */
  public boolean contextFixDisabled;

  /**
   * Only the first call does work. Later calls keep the existing wrapper and flag, so attaching to
   * a different activity is caught by the check in onAttach(Activity) instead of being rewrapped.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  public Context getContext() {
    // super.getContext() is null before attach and after detach. In that case this returns null,
    // unless the flag is set, in which case it falls through to the cached wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }


  @Override
  public void inject() {
    // Both onAttach overloads call inject, and this flag limits the component lookup and field
    // injection to the first call.
    if (!injected) {
      injected = true;
      ((SearchV2Fragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectSearchV2Fragment(UnsafeCasts.<SearchV2Fragment>unsafeCast(this));
    }
  }


  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is set up before inject, in the same order as the other onAttach overload.
    initContextWrapper();
    inject();
  }


  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Layouts inflated for this fragment get a context that carries the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }


  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure fragment hasn't changed activities.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // Reached only on a first attach or a reattach to the same activity, so any cached wrapper
    // still matches.
    initContextWrapper();
    inject();
  }

  /**
   * Starts false and is set by inject.
   */
  public boolean injected = false;
}
