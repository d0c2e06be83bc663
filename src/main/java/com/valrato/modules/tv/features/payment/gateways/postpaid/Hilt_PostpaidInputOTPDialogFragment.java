/*
 * Hilt base for PostpaidInputOTPDialogFragment, built on IDialog. Attach wraps the host context in
 * a Hilt ContextWrapper and runs inject once, filling fields from the fragment component.
 * getContext and onGetLayoutInflater supply wrapped contexts tied to this dialog fragment. The
 * component is reached by casting the object to GeneratedComponentManagerHolder, so the runtime
 * object must implement that interface.
 */
package com.valrato.modules.tv.features.payment.gateways.postpaid;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrato.modules.tv.dialog.IDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for the fragments using Hilt.
 */
public abstract class Hilt_PostpaidInputOTPDialogFragment extends IDialog {
  /**
   * Created on first attach or first hosted getContext. onAttach(Activity) uses it to refuse a
   * different activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read with the wrapper. When true, getContext still hands out the wrapper once the host is
   * gone.
   */
  public boolean contextFixDisabled;

  /**
   * Keeps field injection to one run across both onAttach overloads and repeated attaches.
   */
  public boolean injected = false;

  public Hilt_PostpaidInputOTPDialogFragment() {
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      // When unhosted with the flag false, returns null like Fragment.
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws if a later attach brings an activity other than the one the wrapper resolves to.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
    LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
    // Inflated layouts get a context bound to this dialog fragment, not just the activity.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before the call so a nested inject is skipped. This is IDialog's inject hook.
      injected = true;
      ((PostpaidInputOTPDialogFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<PostpaidInputOTPDialogFragment>unsafeCast(this)).generatedComponent()).injectPostpaidInputOTPDialogFragment(UnsafeCasts.<PostpaidInputOTPDialogFragment>unsafeCast(this));
    }
  }
}
