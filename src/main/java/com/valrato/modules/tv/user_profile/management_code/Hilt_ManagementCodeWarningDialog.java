/*
 * Supplies the dialog with a Hilt-aware context and injects its members once it is attached. Both
 * onAttach overloads build the context wrapper lazily and then call inject, which the injected
 * flag limits to a single run. getContext and onGetLayoutInflater both hand out the wrapper, so
 * lookups and inflated views reach the fragment component.
 */
package com.valrato.modules.tv.user_profile.management_code;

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

public abstract class Hilt_ManagementCodeWarningDialog extends IDialog {

    public ContextWrapper contextWrapper;
    /**
     * Read only when the wrapper is first built. Until then it stays false, so getContext returns
     * null while the fragment has no host context.
     */
    public boolean fragmentGetContextFixDisabled;
    public boolean injected = false;

    private void initContextWrapper() {
        // The wrapper is built once and later attaches reuse it, which is why onAttach(Activity)
        // checks that it belongs to the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void inject() {
        // One attach can run both onAttach overloads, so the flag keeps the members from being
        // injected twice.
        if (!injected) {
            injected = true;
            ((ManagementCodeWarningDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectManagementCodeWarningDialog(UnsafeCasts.unsafeCast(this));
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

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must point at this same activity. Otherwise the
        // fragment was kept across hosts and checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
