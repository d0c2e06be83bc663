/*
 * Base class for AccountMenuV2Fragment that injects its dependencies once on attach and routes its
 * context and layout inflater through a wrapper bound to the fragment's dependency component. Both
 * onAttach overloads first build the wrapper and then call inject(), and a flag stops a second
 * injection.
 */
package com.valrato.modules.tv.features.account;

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

public abstract class Hilt_AccountMenuV2Fragment extends IFragment {
  /**
   * Created once and kept for the fragment's whole lifetime, even across detach, and
   * onAttach(Activity) checks it against each new activity.
   */
  public ContextWrapper contextWrapper13;

  public boolean contextFixDisabled;

  public boolean injected13 = false;

  private void initContextWrapper() {
    if (contextWrapper13 == null) {
      contextWrapper13 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Unless the flag read at wrapper creation disables the fix, a fragment with no base context
    // returns null instead of the stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper13;
  }

  @Override
  public void inject() {
    if (!injected13) {
      // Set before injecting, so when both attach overloads run for one attach, only the first one
      // injects. The casts below assume this object is an AccountMenuV2Fragment whose component is
      // that injector.
      injected13 = true;
      ((AccountMenuV2Fragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAccountMenuV2Fragment((AccountMenuV2Fragment) UnsafeCasts.<Object>unsafeCast(this));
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
    // Clones the inflater so that views inflated here resolve through the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = contextWrapper13;
    // Reattaching to a different activity fails here, instead of leaving the wrapper bound to the
    // old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
