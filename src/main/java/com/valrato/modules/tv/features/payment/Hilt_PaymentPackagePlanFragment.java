/*
 * Base for PaymentPackagePlanFragment that gives the fragment a Hilt-aware context and runs its
 * field injection once it attaches. The context wrapper is built lazily and cached, and either
 * onAttach overload builds it before calling inject(). inject() overrides IFragment's hook and
 * reaches PaymentPackagePlanFragment_GeneratedInjector by casting this object to
 * GeneratedComponentManagerHolder. That cast succeeds only if IFragment or a subclass implements
 * that type.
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

public abstract class Hilt_PaymentPackagePlanFragment extends IFragment {
    /**
     * Cached wrapper; stays non-null once created, and onAttach(Activity) compares it against the
     * new activity.
     */
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    public boolean injected = false;

    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper creation, from the same base context.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and the flag is false. Otherwise it builds the wrapper
        // if needed and returns it.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Marked before injecting, so re-entrant or repeated calls skip the injector. An
            // exception leaves the flag set.
            this.injected = true;
            ((PaymentPackagePlanFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentPackagePlanFragment((PaymentPackagePlanFragment) UnsafeCasts.unsafeCast(this));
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
        // The cloned inflater carries a wrapper, so views get this fragment's component instead of
        // the activity's plain context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with the message below if a held wrapper resolves to another activity. For
        // example, a retained instance reattached after recreation trips this, while the first
        // attach does not.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
