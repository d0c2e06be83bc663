/*
 * Base class for RemoveContentDialog, built on IDialog, that supplies a component-aware context
 * and runs field injection on attach. initContextWrapper creates the wrapper only once and reads
 * the context-fix flag at that moment. Each onAttach then calls inject, guarded by the injected
 * flag, so injection through RemoveContentDialog_GeneratedInjector runs a single time. getContext
 * and onGetLayoutInflater return wrapped contexts, so views inflated for the dialog resolve
 * against its component.
 */
package com.valrato.modules.tv.features.category;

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

public abstract class Hilt_RemoveContentDialog extends IDialog {
    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    public boolean injected = false;

    /**
     * Only the first call, made while the wrapper is null, builds it; the flag read here then
     * stays fixed.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach with the fix enabled, this yields null rather than a
        // wrapper around an absent context.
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
            ((RemoveContentDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<RemoveContentDialog>unsafeCast(this)).generatedComponent()).injectRemoveContentDialog(UnsafeCasts.<RemoveContentDialog>unsafeCast(this));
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
        // The inflater is cloned around a wrapper, so layouts inflated for this dialog get the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper that already exists must belong to the same activity; attaching to a different
        // activity fails here instead of keeping the old component.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
