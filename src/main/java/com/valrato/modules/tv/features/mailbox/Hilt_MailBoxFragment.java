/*
 * Gives the mailbox fragment its dependency-injection setup: on attach it builds a context wrapper
 * tied to this fragment through Hilt's FragmentComponentManager, then injects its fields once
 * through the MailBoxFragment_GeneratedInjector entry point. getContext and onGetLayoutInflater
 * hand out that wrapped context in place of the plain one, and the three fields below carry state
 * across attach calls.
 */
package com.valrato.modules.tv.features.mailbox;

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

public abstract class Hilt_MailBoxFragment extends IFragment {
    /**
     * Built once and then cached; onAttach(Activity) also reads it to catch a later attach to a
     * different activity.
     */
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Set before the injector call, so any repeat call to inject, from either onAttach overload,
     * returns at once.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach this flag is still false, so a null host context yields null.
        // With the fix disabled, the cached wrapper from an earlier attach is returned instead.
        if (super.getContext() == null && !contextFixDisabled) return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void inject() {
        if (injected) return;
        injected = true;
        ((MailBoxFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMailBoxFragment((MailBoxFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final var original = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapped context, so views inflated for this fragment also see
        // the wrapped context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final var currentWrapper = contextWrapper;
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
