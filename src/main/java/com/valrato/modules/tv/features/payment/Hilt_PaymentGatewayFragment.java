/*
 * Base for PaymentGatewayFragment that wraps the fragment's context for Hilt and fills its
 * injected fields once the fragment attaches. Either onAttach overload builds the context wrapper
 * and then calls inject(). getContext() and onGetLayoutInflater() hand out contexts tied to this
 * fragment's component. The injector is reached by casting this object to
 * GeneratedComponentManagerHolder. This class does not implement that type itself, so the cast
 * works only if IFragment or a subclass does.
 */
package com.valrato.modules.tv.features.payment;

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

public abstract class Hilt_PaymentGatewayFragment extends IFragment {
    /**
     * Built lazily by initContextWrapper and then reused for the whole life of the instance.
     */
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Guards inject() so fields are filled at most once per instance.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (this.componentContext == null) {
            // Created only on the first call; later calls keep this wrapper even if the base
            // context changes.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this flag is true, getContext keeps returning the wrapper after detach instead
            // of null.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, and with the flag false this returns null like
        // a plain fragment. Before any attach the flag is still false, so the result is null there
        // too.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Set before the injector runs, so the second onAttach path returns at once. If
            // injection throws, the flag stays true.
            this.injected = true;
            ((PaymentGatewayFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentGatewayFragment((PaymentGatewayFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned onto a wrapper bound to this fragment, so inflated views see the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws when a wrapper already exists but belongs to another activity, as when one
        // instance is attached again after its activity is recreated. A first attach (null
        // wrapper) always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
