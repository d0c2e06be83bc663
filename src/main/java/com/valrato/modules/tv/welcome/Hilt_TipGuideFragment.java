/*
 * Connects a fragment to Hilt. On attach, it creates one context wrapper bound to this fragment's
 * component and runs the TipGuideFragment injector once. getContext and the layout inflater expose
 * that wrapper instead of the host context, so lookups through them reach the fragment component.
 * Repeated attach calls reuse the wrapper and skip injection, and the Activity overload refuses
 * reattachment to a different activity.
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

public abstract class Hilt_TipGuideFragment extends IFragment {
  public ContextWrapper wrappedContext;

  public boolean contextFixDisabled;

  public boolean injected = false;

  /**
   * The null check means only the first call builds the wrapper, and contextFixDisabled keeps the
   * value read at that time.
   */
  private void initContextWrapper() {
    if (wrappedContext == null) {
      wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach, the flag is false, so an unhosted fragment returns null. With the flag
    // read as true, a detached fragment goes on returning the previous wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return wrappedContext;
  }

  @Override
  public void inject() {
    // The flag is set before injecting, so later or nested calls do nothing. The cast throws
    // ClassCastException if the runtime object lacks GeneratedComponentManagerHolder.
    if (!injected) {
      injected = true;
      ((TipGuideFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTipGuideFragment((TipGuideFragment) UnsafeCasts.<Object>unsafeCast(this));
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
    // Fails with IllegalStateException if a wrapper exists for another activity, for example a
    // fragment first hosted by A, then attached to B.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
