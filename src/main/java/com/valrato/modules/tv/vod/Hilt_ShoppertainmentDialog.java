/*
 * Hilt base that ShoppertainmentDialog extends to get field injection. On attach it first builds a
 * Hilt context wrapper around the host context, then injects the dialog once through the generated
 * injector. getContext and layout inflation hand out Hilt wrappers, so lookups and inflated views
 * see the fragment's component. The injected flag and the null check on contextWrapper let attach
 * run repeatedly without rebuilding the wrapper or injecting twice.
 */
package com.valrato.modules.tv.vod;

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

public abstract class Hilt_ShoppertainmentDialog extends IDialog {
    @Override
    public void inject() {
        if (!injected) {
            // Set before injecting, so a later attach, or a re-entrant call while injection is
            // running, cannot inject a second time.
            injected = true;
            ((ShoppertainmentDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectShoppertainmentDialog(UnsafeCasts.<ShoppertainmentDialog>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Unless the fix flag is disabled, a detached fragment reports null rather than the
        // wrapper kept from its last attach.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater over a wrapper lets views inflated from it reach the fragment's
        // Hilt component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach is accepted only when the existing wrapper belongs to the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public ContextWrapper contextWrapper;

    public boolean fragmentGetContextFixDisabled;

    public boolean injected = false;
}
