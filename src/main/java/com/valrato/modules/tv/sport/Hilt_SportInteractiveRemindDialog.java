/*
 * Hilt base class for SportInteractiveRemindDialog that replaces the fragment's context with a
 * Hilt context wrapper and performs field injection on attach. Each onAttach overload builds the
 * wrapper on first use and then calls inject, which the injected flag limits to a single run.
 * getContext and onGetLayoutInflater return the wrapped context, so dependency lookups and
 * inflated views resolve against the fragment component.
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

public abstract class Hilt_SportInteractiveRemindDialog extends IDialog {
    public ContextWrapper contextWrapper;
    /**
     * Captured only when the wrapper is first created; when true, getContext returns the existing
     * wrapper even once the fragment's own context is null.
     */
    public boolean fragmentGetContextFixDisabled;
    public boolean injected = false;

    public Hilt_SportInteractiveRemindDialog() {
    }

    private void initContextWrapper() {
        // Builds the wrapper and reads the flag once; later calls leave both untouched, which the
        // activity comparison in onAttach(Activity) depends on.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // A fragment without a host context returns null here unless the fix flag is disabled.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void inject() {
        // Makes injection run at most once even though both onAttach overloads and repeated
        // attaches call this.
        if (this.injected) {
            return;
        }
        // The casts only succeed if the component holder exposes
        // SportInteractiveRemindDialog_GeneratedInjector and this instance is a
        // SportInteractiveRemindDialog.
        this.injected = true;
        ((SportInteractiveRemindDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSportInteractiveRemindDialog((SportInteractiveRemindDialog) UnsafeCasts.unsafeCast(this));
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
        // Wraps the inflater's context so views inflated for this dialog see the Hilt-aware
        // context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity than the one the existing wrapper was
        // built for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
