/*
 * Connects WelcomeFragment to Hilt on top of BaseWelcomeFragment. On attach, it builds its own
 * context wrapper around whatever context the superclass chain returns, and runs the
 * WelcomeFragment injector once. Its fields carry a welcome prefix and form state separate from
 * this superclass. Because inject is overridden, any call to inject() on this object, including
 * one from a superclass, runs the WelcomeFragment injection.
 */
package com.valrato.modules.tv.welcome;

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

public abstract class Hilt_WelcomeFragment extends BaseWelcomeFragment {
  public ContextWrapper welcomeWrappedContext;

  public boolean welcomeContextFixDisabled;

  public boolean welcomeInjected = false;

  private void initContextWrapper() {
    if (welcomeWrappedContext == null) {
      // super.getContext() resolves through BaseWelcomeFragment, so this wrapper wraps that
      // chain's result rather than the raw host context.
      welcomeWrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      welcomeContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, because the flag starts false. If the flag was read as
    // true, a detached fragment keeps the old wrapper.
    if (super.getContext() == null && !welcomeContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return welcomeWrappedContext;
  }

  @Override
  public void inject() {
    // The flag is set first, so a call from the superclass's attach and the one below inject only
    // once. The cast throws ClassCastException without GeneratedComponentManagerHolder.
    if (!welcomeInjected) {
      welcomeInjected = true;
      ((WelcomeFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWelcomeFragment((WelcomeFragment) UnsafeCasts.<Object>unsafeCast(this));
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
    ContextWrapper contextWrapper = welcomeWrappedContext;
    // Throws IllegalStateException when this class's wrapper already belongs to a different
    // activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
