/*
 * Extends IDialog to give MarketingPlanBoxDialog a context tied to its fragment component and to
 * inject its fields a single time. Attaching builds the wrapper if it is absent and then calls
 * inject(). inject() casts the component to MarketingPlanBoxDialog_GeneratedInjector and fills
 * this instance. getContext returns the wrapper, and onGetLayoutInflater clones the inflater with
 * another wrapper, so lookups and inflated views both reach that component.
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

/** Hilt Generated wrapper for MarketingPlanBoxDialog.*/
public abstract class Hilt_MarketingPlanBoxDialog extends IDialog {
  public ContextWrapper contextWrapper;

  /**
   * Both onAttach overloads can run for one attach; flipping this before the component call means
   * the second run skips injection.
   */
  public boolean injected = false;

  /**
   * Read together with the wrapper's creation. If it is true, getContext returns the wrapper even
   * when the base context is null.
   */
  public boolean fragmentGetContextFixDisabled;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A null base context means the fragment is detached, and null is returned instead of the
    // earlier wrapper unless the fix is disabled.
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
      ((MarketingPlanBoxDialog_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMarketingPlanBoxDialog(UnsafeCasts.<MarketingPlanBoxDialog>unsafeCast(this));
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
    // Cloning keeps the base inflater's settings but swaps in a wrapper, so inflated views resolve
    // through the fragment component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Attaching this instance to an activity other than the wrapper's own fails here, because its
    // injected objects were built for the first host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
