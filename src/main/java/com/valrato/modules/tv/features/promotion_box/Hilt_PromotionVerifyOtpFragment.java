/*
 * Base for PromotionVerifyOtpFragment that owns its own Hilt component manager and injects on
 * attach. Either onAttach overload builds a component-aware context wrapper, then calls inject().
 * inject() casts generatedComponent() to the fragment's entry point and runs at most once per
 * instance. componentManager builds the FragmentComponentManager lazily with double-checked
 * locking on lock. getDefaultViewModelProviderFactory routes view-model creation through Hilt, and
 * getContext and onGetLayoutInflater return wrapped contexts.
 */
package com.valrato.modules.tv.features.promotion_box;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PromotionVerifyOtpFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextWrapperFixDisabled;
    /**
     * Volatile so that the unlocked first read in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    /**
     * Dedicated monitor for the double-checked creation of componentManagerInstance; both
     * constructors initialize it.
     */
    public final Object lock;
    public boolean injected = false;

    public Hilt_PromotionVerifyOtpFragment() {
        this.lock = new Object();
    }

    /**
     * Passes the layout id to Fragment, which inflates it as the default view.
     */
    public Hilt_PromotionVerifyOtpFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.lock = new Object();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overridable hook; componentManager calls it at most once per instance, inside the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // Lazily creates the manager on first use, so this works even before onAttach has run.
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null after detach unless the context fix flag is disabled, in which case the
        // existing wrapper is returned.
        if (super.getContext() == null && !this.contextWrapperFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default, so Hilt-registered view models come from Hilt and other
        // view models fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Flagged before injecting, so repeat calls, such as both onAttach overloads in one
        // attach, skip the injection.
        this.injected = true;
        ((PromotionVerifyOtpFragment_GeneratedInjector) generatedComponent()).injectPromotionVerifyOtpFragment((PromotionVerifyOtpFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The fast path skips locking once the manager exists. The second check under the lock
        // keeps two racing threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.lock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Guards against reattaching to a different activity, which would leave the context
        // wrapper and injected fields bound to the previous one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
