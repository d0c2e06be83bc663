/*
 * Gives the dialog fragment a Hilt context and injects its fields once. Either onAttach overload
 * builds the component context wrapper from the fragment's base context, records whether the
 * get-context fix is disabled, then calls inject, which goes through the fragment component.
 * getContext returns that wrapper instead of the raw context, and onGetLayoutInflater wraps the
 * inflater too, so inflated views also resolve through Hilt. componentContext and injected are set
 * on the first attach and shared by every later call.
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

public abstract class Hilt_NotificationAutoDialog extends IDialog {
    /**
     * Read once, when the wrapper is built; when true, getContext keeps returning the wrapper
     * after the fragment loses its base context instead of returning null.
     */
    public boolean contextFixDisabled;
    public ContextWrapper componentContext;
    public boolean injected = false;

    /**
     * Runs only while componentContext is null, so the wrapper stays bound to the context of the
     * first attach; later calls do nothing.
     */
    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before any attach contextFixDisabled is still false, so a detached or not-yet-attached
        // fragment returns null here rather than building a wrapper around a null context.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // The flag makes repeated attaches inject only once, and it is set before the injector
        // runs.
        if (!this.injected) {
            this.injected = true;
            ((NotificationAutoDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotificationAutoDialog((NotificationAutoDialog) UnsafeCasts.unsafeCast(this));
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
        // Cloning keeps the framework inflater's settings but swaps in a Hilt wrapper, so views
        // inflated by the dialog see the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on first attach (no wrapper yet) or when re-attached to the same activity;
        // attaching to a different activity fails with IllegalStateException before the old
        // wrapper could be reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
