/*
 * Base class that ties field injection into the attach lifecycle of
 * UserProfileConfirmDeleteDialog. Each onAttach overload lets the superclass attach first, then
 * builds a component-aware ContextWrapper once and injects members once, so injected fields are
 * set before later lifecycle steps run. getContext returns that cached wrapper, and
 * onGetLayoutInflater wraps its inflater the same way, so views inflated by the dialog resolve
 * through the fragment component. The three public fields hold the shared state: the cached
 * wrapper, the flag read when it is built, and the one-shot injection guard.
 */
package com.valrato.modules.tv.user_profile;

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

public abstract class Hilt_UserProfileConfirmDeleteDialog extends IDialog {
    public ContextWrapper componentContextWrapper;
    public boolean fragmentGetContextFixDisabled;
    /**
     * Guards inject so that the injector runs at most once per instance, even though both onAttach
     * overloads call it.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built, and getContext relies on this cached
            // value afterwards.
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag still holds its default of false, so null is returned
        // rather than wrapping a null context; once the flag is true, the old wrapper is returned
        // even after the base context is gone.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public void inject() {
        // Members are injected only once.
        if (!injected) {
            // Set before the injector call, so a repeated or re-entrant call finds the guard
            // already set.
            injected = true;
            ((UserProfileConfirmDeleteDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectUserProfileConfirmDeleteDialog((UserProfileConfirmDeleteDialog) UnsafeCasts.unsafeCast(this));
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
        // Clones the inflater into a wrapped context so inflated views can reach objects from the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContextWrapper;
        // A wrapper built for one activity must not be reused for another, so attaching this
        // instance to a different activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
