/*
 * Attaches Hilt's fragment component to this fragment. It wraps the host context, injects the
 * fragment's members through the generated injector, and exposes the wrapper through getContext
 * and the layout inflater. The fragment must be attached before getContext can return a wrapper,
 * because the base context and the flag are both unset until then.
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

public abstract class Hilt_InforAndHelpFragment extends SettingBaseFragment {
  /**
   * Wraps the base context from the first attach; it is kept after detach and never rebuilt.
   */
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  public boolean injected = false;

  /**
   * Returns the inflater from {@code super} cloned into a Hilt component context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a new wrapper on each call and does not store it in componentContext.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
        superLayoutInflater, this));
  }

  /**
   * Returns the Hilt component context, or null while detached unless the get-context fix is disabled.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      // Because the flag is set before the call, a failed injection leaves the fragment flagged as
      // injected even though its members were not injected.
      injected = true;
      ((InforAndHelpFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectInforAndHelpFragment(UnsafeCasts.<InforAndHelpFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // componentContext is never reset, so reattaching to a different activity would leave a stale
    // wrapper; that case throws IllegalStateException.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
