/*
 * Connects a fragment to Hilt. On attach, it builds one context wrapper tied to this fragment's
 * component and runs the BaseWelcomeFragment injector once. getContext and the layout inflater
 * hand out that wrapper instead of the raw host context, so lookups made through them reach the
 * fragment component. The injected flag and the wrapper's null check make repeated onAttach calls
 * cheap, and the Activity overload rejects a move to another activity.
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

public abstract class Hilt_BaseWelcomeFragment extends IFragment {
  public ContextWrapper wrappedContext;

  public boolean contextFixDisabled;

  public boolean injected = false;

  /**
   * Runs its body only once: the null check keeps the first wrapper and freezes contextFixDisabled
   * at the value read then.
   */
  private void initContextWrapper() {
    if (wrappedContext == null) {
      wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, contextFixDisabled is still false, so an unattached fragment
    // returns null. Once the flag has been read as true, a detached fragment keeps returning the
    // old wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return wrappedContext;
  }

  @Override
  public void inject() {
    // The flag is set before the injector runs, so a nested or repeated call skips injection. The
    // cast needs the runtime object to implement GeneratedComponentManagerHolder and throws
    // ClassCastException otherwise.
    if (!injected) {
      injected = true;
      ((BaseWelcomeFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectBaseWelcomeFragment((BaseWelcomeFragment) UnsafeCasts.<Object>unsafeCast(this));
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
    // Throws IllegalStateException if a wrapper already exists for a different activity, for
    // example a fragment kept from activity A and attached to B.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
