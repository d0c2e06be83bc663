/*
 * Hilt base class for SportInteractiveDialog that swaps the fragment's context for a Hilt context
 * wrapper and runs field injection once the fragment attaches. Both onAttach overloads build the
 * wrapper lazily and then call inject, whose injected flag makes repeated attaches inject at most
 * once. getContext and onGetLayoutInflater hand out the wrapped context, so lookups and inflated
 * views see the fragment component.
 */
package com.valrato.modules.tv.sport;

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

public abstract class Hilt_SportInteractiveDialog extends IDialog {
    public ContextWrapper contextWrapper;
    /**
     * Read only when the wrapper is first built; when true, getContext keeps returning the wrapper
     * even after the fragment's own context has become null.
     */
    public boolean fragmentGetContextFixDisabled;
    public boolean injected = false;

    public Hilt_SportInteractiveDialog() {
    }

    private void initContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both, which
        // is what the activity check in onAttach(Activity) relies on.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context and the fix flag off, callers get null rather than a wrapper around
        // a detached context.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void inject() {
        // Guards against a second injection when both onAttach overloads run or the fragment is
        // attached again.
        if (this.injected) {
            return;
        }
        // The casts require the hosting component holder to expose
        // SportInteractiveDialog_GeneratedInjector and this object to be a SportInteractiveDialog
        // at runtime.
        this.injected = true;
        ((SportInteractiveDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSportInteractiveDialog((SportInteractiveDialog) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper so views inflated for this dialog receive the
        // Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if an existing wrapper belongs to a different activity than the one now
        // attaching, i.e. the fragment was kept across activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
