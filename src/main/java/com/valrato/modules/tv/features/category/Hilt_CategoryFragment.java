/*
 * Base class for CategoryFragment that wraps its context in a component-aware wrapper and performs
 * field injection once the fragment attaches. Both onAttach variants build the wrapper lazily
 * through initContextWrapper and then call inject, which the injected flag limits to one run.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so views and lookups see the
 * fragment's component.
 */
package com.valrato.modules.tv.features.category;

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

public abstract class Hilt_CategoryFragment extends IFragment {
    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    /**
     * The flag is set before injecting, so a second onAttach call leaves the fragment's fields as
     * they are.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When the host context is absent and the fix flag is not disabled, this returns null
        // instead of the stale wrapper. That covers the time before attach, since
        // contextFixDisabled starts as false.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((CategoryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<CategoryFragment>unsafeCast(this)).generatedComponent()).injectCategoryFragment(UnsafeCasts.<CategoryFragment>unsafeCast(this));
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

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a second attach to a different activity: a wrapper that already exists must
        // resolve to this same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
