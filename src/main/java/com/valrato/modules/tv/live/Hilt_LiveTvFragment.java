/*
 * Gives LiveTvFragment Hilt field injection on top of IFragment. An attach first builds a
 * ContextWrapper tied to the fragment component, then runs inject() once to fill the fields
 * through LiveTvFragment_GeneratedInjector. The same wrapper is returned by getContext and used to
 * clone the layout inflater. That way, lookups made from the fragment's context reach its Hilt
 * component.
 */
package com.valrato.modules.tv.live;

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

@SuppressWarnings("testInjectionScope")
public abstract class Hilt_LiveTvFragment extends IFragment {
  /**
   * Null until the first initContextWrapper call and never replaced afterwards.
   */
  public ContextWrapper componentContext;

  /**
   * Prevents a second component injection when onAttach runs again.
   */
  public boolean injected = false;

  public boolean disableFragmentGetContext;

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Throws when a stored wrapper belongs to a different activity than the one now attaching; a
    // retained fragment moved across activities would hit this.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    if(componentContext == null) {
      // Runs only on the first call. The wrapper and the get-context flag are fixed from that
      // attach's context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableFragmentGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater clone uses a fresh wrapper around the inflater itself, separate from
    // componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // With no host context, returns null unless FragmentGetContextFix was disabled for this app,
    // in which case the stored wrapper is still returned.
    if (super.getContext() == null && !disableFragmentGetContext) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public void inject() {
    // Set before calling into the component, so an exception during injection still leaves the
    // fragment marked as injected.
    if (!injected) {
      injected = true;
      ((LiveTvFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLiveTvFragment(UnsafeCasts.<LiveTvFragment>unsafeCast(this));
    }
  }
}
