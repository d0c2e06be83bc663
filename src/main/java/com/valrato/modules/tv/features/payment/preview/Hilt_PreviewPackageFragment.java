/*
 * Gives PreviewPackageFragment attach-time injection and a wrapped Context on top of IFragment.
 * Either onAttach overload creates the wrapper once and then calls inject. inject reaches the
 * component through the GeneratedComponentManagerHolder interface, since this class keeps no
 * manager field of its own, and hands the fragment to PreviewPackageFragment_GeneratedInjector.
 * getContext returns the wrapper, and the layout inflater is cloned onto a fresh wrapper.
 */
package com.valrato.modules.tv.features.payment.preview;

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

public abstract class Hilt_PreviewPackageFragment extends IFragment {
  public ContextWrapper contextWrapper;

  public boolean fragmentGetContextFixDisabled;

  public boolean injected = false;

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is reattached to another Activity, because the wrapper already points
    // at the first one.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");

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
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the flag unset, a detached fragment reports null; once the flag is set, the stored
    // wrapper is returned even after detach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void inject() {
    // Guards against double injection when both onAttach overloads run. Because inject overrides
    // IFragment's, any caller of IFragment.inject reaches this guarded version.
    if (!injected) {
      injected = true;
      ((PreviewPackageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPreviewPackageFragment(UnsafeCasts.<PreviewPackageFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
