/*
 * Ties the stream-quality fragment to Hilt. On attach it creates one component-aware wrapper of
 * the host context, records the context-fix flag, and injects fields exactly once. getContext, the
 * inflater and the attach checks all share that one stored wrapper.
 */
package com.valrato.modules.tv.features.account.setting;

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

public abstract class Hilt_AccountSettingStreamQualityFragment extends IFragment {
  /**
   * Shared by getContext, the inflater path and the activity check in onAttach(Activity).
   */
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  public boolean injected = false;

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: before any attach, both the host context and the wrapper are null and the flag is
    // false, so this returns null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public void inject() {
    // Both onAttach overloads reach here; the flag lets only the first one inject.
    if (!injected) {
      injected = true;
      ((AccountSettingStreamQualityFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectAccountSettingStreamQualityFragment(UnsafeCasts.<AccountSettingStreamQualityFragment>unsafeCast(this));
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
    ContextWrapper wrappedContext = componentContext;
    // Skips the check on first attach, when no wrapper exists; afterwards the new activity must
    // match the wrapper's activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
