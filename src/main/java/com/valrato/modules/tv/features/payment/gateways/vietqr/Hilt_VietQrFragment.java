/*
 * Wraps the fragment's context in a Hilt component context and performs field injection once, when
 * the fragment attaches. Either onAttach overload builds the wrapper through initContextWrapper
 * and then calls inject(). inject() casts this to a component holder and passes it to the
 * VietQrFragment_GeneratedInjector entry point. getContext and onGetLayoutInflater both hand out
 * contexts bound to that component, so inflated views and callers see the wrapped context.
 */
package com.valrato.modules.tv.features.payment.gateways.vietqr;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.features.payment.gateways.handler.QRFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VietQrFragment extends QRFragment {
  /**
   * Created only on the first attach and never cleared, so it lasts for the life of the instance;
   * onAttach(Activity) also reads it to detect a second attach.
   */
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Guards against injecting twice when both onAttach overloads run for one attach.
   */
  public boolean injected73 = false;

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same base context at the same moment, so the flag reflects the first attach
      // only.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the base context is null; with the fix active this returns null instead of the
    // stale wrapper, and with it disabled the old wrapper is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected73) {
      // Set before the injector runs, so a re-entrant call, or a retry after a failed injection,
      // does nothing.
      injected73 = true;
      ((VietQrFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_VietQrFragment>unsafeCast(this)).generatedComponent())
        .injectVietQrFragment(UnsafeCasts.<VietQrFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The superclass attaches first so super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a component wrapper lets views inflated by this fragment reach the
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes on the first attach, when no wrapper exists; later attaches must resolve to the same
    // activity, otherwise checkState throws.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
