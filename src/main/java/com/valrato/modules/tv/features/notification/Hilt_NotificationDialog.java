/*
 * Supplies the notification dialog fragment with a Hilt component context and one-time field
 * injection. On attach, the wrapper is built from the base context and the get-context fix flag is
 * read, then inject asks the fragment component to fill NotificationDialog's fields. getContext
 * hands back the wrapper, and layout inflaters are cloned onto a wrapper, so both code and
 * inflated views resolve dependencies through Hilt. The wrapper and the injected flag are each set
 * on the first attach and kept for the fragment's life.
 */
package com.valrato.modules.tv.features.notification;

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

public abstract class Hilt_NotificationDialog extends IDialog {
    /**
     * Captured alongside the wrapper; when true, getContext returns the wrapper even after the
     * base context has gone null.
     */
    public boolean contextFixDisabled;
    public ContextWrapper componentContext;
    public boolean injected = false;

    /**
     * Builds the wrapper only when none exists, so every later caller gets the wrapper tied to the
     * first attached context.
     */
    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no base context and the fix enabled, returning null avoids handing out a wrapper
        // for a fragment that is not attached; before the first attach the flag is false, so this
        // is the branch taken.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // Setting the flag first means a second onAttach, or either overload following the other,
        // never injects twice.
        if (!this.injected) {
            this.injected = true;
            ((NotificationDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotificationDialog((NotificationDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper around the inflater's own context, so layouts inflated for this
        // dialog resolve Hilt bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A null wrapper means first attach and passes; otherwise the wrapper's activity must be
        // the same object, or IllegalStateException is thrown before reuse.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
