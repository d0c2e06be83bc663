/*
 * Adds dependency injection to AccountDeleteSuccessFragment on top of IFragment. On attach it
 * creates one component context wrapper and injects the fragment once through the
 * AccountDeleteSuccessFragment_GeneratedInjector entry point. Later attach calls skip injection
 * because of the injected flag. The getContext and onGetLayoutInflater overrides expose contexts
 * wrapped around this fragment's component.
 */
package com.valrato.modules.tv.features.account.accountinformation;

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

public abstract class Hilt_AccountDeleteSuccessFragment extends IFragment {
  public ContextWrapper componentContext;

  /**
   * Stays false until initContextWrapper first runs and reads the flag from the base context.
   */
  public boolean fragmentGetContextFixDisabled;

  /**
   * Set to true before injecting, so an exception during injection leaves the fragment marked as
   * injected.
   */
  public boolean injected = false;

  private void initContextWrapper() {
    // Creates the wrapper only once; nothing here clears it afterwards.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and the flag defaults to false, so
    // callers get null. When the flag is true, they get the cached wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  /**
   * Lifecycle aware method for injecting @AndroidEntryPoint hilt members.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((AccountDeleteSuccessFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAccountDeleteSuccessFragment((AccountDeleteSuccessFragment) UnsafeCasts.<AccountDeleteSuccessFragment>unsafeCast(this));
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
    // Wraps the inflater in a new context on every call, so layouts inflated through it can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException when a wrapper already exists for a different activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
