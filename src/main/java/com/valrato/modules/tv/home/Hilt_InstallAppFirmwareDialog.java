/*
 * Extends IDialog and gives InstallAppFirmwareDialog a context tied to its fragment component,
 * injecting its fields once per instance. Both onAttach overloads build the wrapper lazily and
 * then call inject(). inject() casts the component to InstallAppFirmwareDialog_GeneratedInjector.
 * getContext returns the wrapper, and onGetLayoutInflater clones the inflater around a second
 * wrapper, so views and lookups both resolve through the same component.
 */
package com.valrato.modules.tv.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.dialog.IDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt Generated wrapper for InstallAppFirmwareDialog.*/
public abstract class Hilt_InstallAppFirmwareDialog extends IDialog {
  public ContextWrapper contextWrapper;

  /**
   * The flag is set before the component call. When the framework invokes both onAttach overloads
   * for one attach, the second call skips injection.
   */
  public boolean injected = false;

  /**
   * Captured when the wrapper is first built. If it is true, getContext returns the wrapper even
   * after detach.
   */
  public boolean fragmentGetContextFixDisabled;

  /**
   * Lazy and idempotent: the wrapper and the flag are built only while contextWrapper is null, so
   * later attaches reuse the first wrapper.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null, and unless the fix is disabled this returns null
    // instead of the old wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((InstallAppFirmwareDialog_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectInstallAppFirmwareDialog(UnsafeCasts.<InstallAppFirmwareDialog>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone wraps the inflater with this fragment, so inflated views can reach the same
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Reattaching to a different activity trips this check, since the existing wrapper and
    // injected objects belong to the first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
