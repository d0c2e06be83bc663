/*
 * Attaches a Hilt component context to the TV promotion auto dialog fragment and fills its fields
 * exactly once. Both onAttach overloads build the context wrapper from the base context, note
 * whether the get-context fix is disabled, and then call inject, which reaches the fragment
 * component through the holder cast. getContext returns the wrapper rather than the raw context,
 * and onGetLayoutInflater clones the inflater onto a wrapper so inflated views also use Hilt.
 * componentContext and injected are written on the first attach and shared by all later paths.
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

public abstract class Hilt_NotificationTvPromotionAutoDialog extends IDialog {
    /**
     * Stored with the wrapper; when true, getContext returns the wrapper after detach instead of
     * null.
     */
    public boolean contextFixDisabled;
    public ContextWrapper componentContext;
    public boolean injected = false;

    /**
     * Creation happens only while componentContext is null, so the first attached context fixes
     * the wrapper for the fragment's lifetime.
     */
    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // The flag starts false, so a fragment with no base context, before attach or after detach
        // with the fix on, returns null here instead of wrapping a null context.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // The guard lets both onAttach overloads call inject while fields are filled just once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((NotificationTvPromotionAutoDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotificationTvPromotionAutoDialog((NotificationTvPromotionAutoDialog) UnsafeCasts.unsafeCast(this));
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
        // Inflating through the clone puts a Hilt wrapper under every view this dialog inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Allows the first attach or a re-attach to the same activity; a different activity throws
        // IllegalStateException, keeping a wrapper from one activity out of another.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
