/*
 * Adds Hilt context wrapping and injection on top of QRFragment. It keeps no component manager of
 * its own. inject reaches the component by viewing this object as a
 * GeneratedComponentManagerHolder, so that role must come from the superclass chain. Attach wraps
 * the host context and then injects ApplePayFragment once. getContext and the inflater return
 * wrappers bound to this fragment.
 */
package com.valrato.modules.tv.features.payment.gateways.applepay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.features.payment.gateways.handler.QRFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ApplePayFragment extends QRFragment {

    /**
     * Null until first initialized. onAttach(Activity) uses it to reject attachment to a different
     * activity.
     */
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Shared by every path that reaches inject, so ApplePayFragment is injected at most once.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the Hilt context wrapper, or null if not attached and the context fix is enabled.
     */
    @Override
    public Context getContext() {
        // A detached fragment returns null unless the context fix is disabled.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The base attach runs first so that the wrapper wraps a non-null context.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing context wrapper must belong to the activity being attached.
        ContextWrapper wrappedContext = contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to another activity.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping the inflater and this fragment.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Overrides the superclass inject. Any superclass code that calls inject runs this version,
     * and the flag still limits it to one run.
     */
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // The cast to GeneratedComponentManagerHolder throws ClassCastException if the
            // superclass chain does not implement it.
            ApplePayFragment_GeneratedInjector injector =
                    ((ApplePayFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_ApplePayFragment>unsafeCast(this)).generatedComponent());
            ApplePayFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectApplePayFragment(fragment);
        }
    }
}
