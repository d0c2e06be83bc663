/*
 * Base for PaymentPackageFragment that owns its Hilt component manager and fills the fragment's
 * injected fields when it attaches. componentManager() creates a FragmentComponentManager on first
 * use and generatedComponent() exposes its component. inject() casts that component to
 * PaymentPackageFragment_GeneratedInjector to fill the fields. onAttach builds the context wrapper
 * first and then injects. getContext, onGetLayoutInflater and the default ViewModel factory all go
 * through Hilt, so views and ViewModels resolve against this fragment's component.
 */
package com.valrato.modules.tv.features.payment;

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

public abstract class Hilt_PaymentPackageFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Wrapper around the base context, created once on attach or on the first getContext.
     */
    public ContextWrapper componentContext;

    /**
     * When true, getContext keeps returning the wrapper after detach; when false it returns null
     * once the base context is gone.
     */
    public boolean contextFixDisabled;

    /**
     * volatile, so a thread whose unlocked check in componentManager sees a non-null value also
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Dedicated lock object, so creation never synchronizes on the fragment itself.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected;

    public Hilt_PaymentPackageFragment() {
        injected = false;
    }

    public Hilt_PaymentPackageFragment(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * componentManager calls this only while the field is still null and the lock is held.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Mirrors a plain fragment: with no base context and the flag false, the result is null
        // rather than a stale wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, so ViewModels registered with Hilt are built by
        // Hilt and any other ViewModel falls back to the wrapped factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the component is fetched, so the later call from the other onAttach
            // overload returns without injecting twice.
            injected = true;
            ((PaymentPackageFragment_GeneratedInjector) generatedComponent()).injectPaymentPackageFragment((PaymentPackageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // androidx Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is an
        // activity. The overload below therefore normally does the state check and the injection
        // first, and the two calls here find the wrapper built and injected already true.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context bound to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Rejects a second attach to a different activity while the wrapper from the first one is
        // still held. A null wrapper passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    // Lazily created with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
