/*
 * Base class for UserControlPanelFragment that ties Hilt injection to the fragment lifecycle. Both
 * onAttach overloads create a context wrapper bound to this fragment and then call inject(), which
 * asks the host's component for UserControlPanelFragment_GeneratedInjector and injects only once.
 * getContext() and onGetLayoutInflater() hand out wrapped contexts so lookups and inflated views
 * resolve to this fragment's component.
 */
package com.valrato.modules.tv.features.user_control_panel;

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

public abstract class Hilt_UserControlPanelFragment extends IFragment {
  /**
   * Created lazily from the base context and kept after the first attach, which lets
   * onAttach(Activity) detect a different activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the flag at the same moment the wrapper is created; false until then.
   */
  public boolean contextGetFixDisabled;

  /**
   * Set before the injector call, so repeated onAttach calls do not inject again.
   */
  public boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextGetFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, unless the flag is set, in which case the previously built
    // wrapper is returned.
    if (super.getContext() == null && !contextGetFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((UserControlPanelFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUserControlPanelFragment(UnsafeCasts.<UserControlPanelFragment>unsafeCast(this));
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater in a context tied to this fragment, so views it inflates see the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must point at this same activity; otherwise the state
    // check throws with the message shown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
