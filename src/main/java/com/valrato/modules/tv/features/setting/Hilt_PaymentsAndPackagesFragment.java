/*
 * Adds Hilt injection to a settings fragment built on SettingPaymentBaseFragment. On attach,
 * either onAttach overload first builds a component-aware ContextWrapper around the host context,
 * then runs inject once. inject asks the fragment component for
 * PaymentsAndPackagesFragment_GeneratedInjector and fills the concrete
 * PaymentsAndPackagesFragment. getContext and onGetLayoutInflater then hand out that wrapper, so
 * code and views using them reach the fragment's component. The wrapper and the injected flag are
 * state shared by all these methods, and they make repeated attach calls do no extra work.
 */
package com.valrato.modules.tv.features.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PaymentsAndPackagesFragment extends SettingPaymentBaseFragment {

  /**
   * Null until the first attach or context lookup, then reused for the life of this instance.
   */
  public ContextWrapper contextWrapper;

  /**
   * Keeps injection to one pass, since both onAttach overloads call inject.
   */
  public boolean injected = false;

  /**
   * Read from the host context together with the wrapper; getContext checks it once the fragment
   * has no host context.
   */
  public boolean fragmentGetContextFixDisabled;

  private void initContextWrapper() {
    // The null check makes this idempotent: the wrapper and flag always reflect the context seen
    // on the first call.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, as the base Fragment does, unless the fix flag is
    // disabled; in that case the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Inject the Fragment when the Fragment is attached to a new Context.
   */
  @Override
  public void inject() {
    // The flag is set before the injector call, so if injection throws, a later attach does not
    // try again.
    if (!injected) {
      injected = true;
      ((PaymentsAndPackagesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentsAndPackagesFragment(UnsafeCasts.<PaymentsAndPackagesFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Super runs first so that super.getContext() is non-null when the wrapper is created.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapped context so views inflated for this fragment resolve
    // dependencies through its component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }


  /**
   * Marked as @CallSuper to ensure implementations call super.
   */
  @Override
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must target the same activity instance as the existing wrapper; otherwise
    // checkState throws with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
