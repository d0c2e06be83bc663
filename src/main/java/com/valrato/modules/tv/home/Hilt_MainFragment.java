/*
 * Extends BlockFragment so that MainFragment gets a context wrapper tied to its fragment
 * component, and so that its fields are injected once. Each onAttach overload first builds the
 * wrapper if it is missing, then calls inject(), which casts the component to
 * MainFragment_GeneratedInjector and fills this instance. getContext and onGetLayoutInflater
 * return wrapped contexts, so lookups and inflated views resolve through that component.
 */
package com.valrato.modules.tv.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.handler.BlockFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt Generated wrapper for MainFragment.*/
public abstract class Hilt_MainFragment extends BlockFragment {
  public ContextWrapper contextWrapper;

  /**
   * Keeps injection to one pass. Fragment.onAttach(Context) can also trigger onAttach(Activity),
   * and both overloads call inject().
   */
  public boolean injected = false;

  /**
   * Taken when the wrapper is first built. While it is true, getContext keeps returning the
   * wrapper after detach.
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
    // Once detached, super.getContext() is null, and returning null avoids exposing the old
    // wrapper unless the fix is disabled.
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
      ((MainFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMainFragment(UnsafeCasts.<MainFragment>unsafeCast(this));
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
    // Views inflated for this fragment use an inflater cloned around a wrapped context, so they
    // can reach the fragment component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // An existing wrapper has to point at the same activity; reattaching to a new one fails, since
    // the injected objects belong to the first host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
