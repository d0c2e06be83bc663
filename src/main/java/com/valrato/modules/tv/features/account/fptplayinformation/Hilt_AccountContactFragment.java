/*
 * Adds dependency injection to AccountContactFragment on top of IFragment. Attaching wraps the
 * host context. inject() then casts this object to GeneratedComponentManagerHolder, takes its
 * component as AccountContactFragment_GeneratedInjector and injects the fragment once. That cast
 * throws ClassCastException if the runtime object is not a GeneratedComponentManagerHolder.
 * getContext and the inflater hand out wrapped contexts.
 */
package com.valrato.modules.tv.features.account.fptplayinformation;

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

public abstract class Hilt_AccountContactFragment extends IFragment {

    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;
    public boolean injected = false;

    /**
     * Builds the wrapper only on the first call; later calls keep the first wrapper and the
     * contextFixDisabled value read with it, even if the parent context has changed.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixDisabled) return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((AccountContactFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAccountContactFragment(((AccountContactFragment) UnsafeCasts.unsafeCast(this)));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater IFragment supplies, giving it a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with IllegalStateException when a wrapper from an earlier attach belongs to a
        // different Activity than this one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
