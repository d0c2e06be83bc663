/*
 * Hilt base class for InteractionFragment. Attaching creates a fragment-level ContextWrapper
 * around the host context once and injects dependencies through
 * InteractionFragment_GeneratedInjector. getContext() and layout inflation then use such wrappers,
 * and the injected flag makes any later inject() call do nothing.
 */
package com.valrato.modules.tv.features.event_trigger.interact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.features.event_trigger.BaseEventTriggerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InteractionFragment extends BaseEventTriggerFragment {
  /**
   * Created lazily by initializeComponentContext and never replaced, even across later attaches.
   */
  public ContextWrapper componentContext;

  /**
   * Captured together with the wrapper; false makes getContext() return null while the fragment
   * has no host context.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects reattachment to a different activity, which would leave the stored wrapper pointing
    // at the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater first = super.onGetLayoutInflater(bundle);
    // Inflation runs against a copy of the inflater whose context is a fragment-level wrapper
    // around the original inflater.
    return first.cloneInContext(FragmentComponentManager.createContextWrapper(first, this));
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix active, a detached fragment reports no context instead of the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void inject() {
    // Marking before injecting means only the first inject() call reaches the component.
    if (!injected) {
      injected = true;
      ((InteractionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectInteractionFragment((InteractionFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
