/*
 * Abstract base that adds Hilt injection to AccountPairingDeviceByCodeFragment on top of
 * IFragment. It wraps the attach context and hands the wrapper out through getContext and the
 * layout inflater. It injects once on attach. Unlike the connected-device base, it holds no
 * component manager of its own. inject casts this object to GeneratedComponentManagerHolder, which
 * this class does not declare itself.
 */
package com.valrato.modules.tv.features.account.pairing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrato.modules.tv.handler.IFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountPairingDeviceByCodeFragment extends IFragment {
  public ContextWrapper contextWrapper;

  public boolean contextWrapperFixDisabled;

  /**
   * Ensures that the calls to inject from both onAttach overloads fill the fields only once.
   */
  public boolean injected = false;

  /**
   * This can return {@code null} if the activity was not attached.
   */
  @Override
  public Context getContext() {
    // Returns null after detach unless the context fix flag is disabled, in which case the
    // existing wrapper is still returned.
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this );
      contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @MainThread
  @CallSuper
  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperToCheck = contextWrapper;
    // Fails fast if the fragment is reattached to an activity other than the one its stored
    // wrapper points to. On a first attach the wrapper is null, so the check passes.
    Preconditions.checkState(wrapperToCheck == null || FragmentComponentManager.findActivity(wrapperToCheck) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views a context wrapped for this fragment, so view injection can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Overrides IFragment's inject with a single-run version. The component comes from the
   * GeneratedComponentManagerHolder cast, which succeeds only if the runtime object implements
   * that interface.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((AccountPairingDeviceByCodeFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAccountPairingDeviceByCodeFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
