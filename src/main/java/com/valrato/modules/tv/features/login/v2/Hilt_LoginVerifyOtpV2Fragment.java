/*
 * Gives LoginVerifyOtpV2Fragment its Hilt injection. Attach calls wrap the host context in a
 * fragment ContextWrapper, then inject once through the subclass's component, guarded by
 * injected55. That wrapper is what getContext returns and what the layout inflater is cloned
 * around.
 */
package com.valrato.modules.tv.features.login.v2;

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

public abstract class Hilt_LoginVerifyOtpV2Fragment extends IFragment {
    public ContextWrapper componentContext;
    /**
     * Stays true after the first injection, so later attach calls leave the fields as they are.
     */
    public boolean injected55 = false;

    /**
     * Fixed when the wrapper is built. When true, getContext returns the kept wrapper even with no
     * host context.
     */
    public boolean disableGetContextFix;

    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Unattached with the fix active means null. Otherwise the wrapper is created on the first
        // call and returned on every call.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected55) {
            injected55 = true;
            ((LoginVerifyOtpV2Fragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginVerifyOtpV2Fragment((LoginVerifyOtpV2Fragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper after the superclass attach, then injects, so fields are set before
        // control returns to the subclass.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A wrapper left from an attach to a different activity fails this check.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
