/*
 * Gives AirpayFragment Hilt injection. On attach it wraps the host context in a wrapper bound to
 * this fragment and then injects once, through a lazily created component manager. getContext and
 * onGetLayoutInflater expose that wrapper, so inflated views and context lookups resolve through
 * the fragment's component. The manager is created under componentManagerLock with double-checked
 * locking. Default view-model creation goes through Hilt's fragment factory, built with the
 * superclass factory as its delegate.
 */
package com.valrato.modules.tv.features.payment.gateways.airpay;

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

public abstract class Hilt_AirpayFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built on the first attach or non-null getContext and then reused. onAttach(Activity) checks
     * it against the new activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read once with the wrapper. True means getContext returns the wrapper even when the base
     * context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * The volatile write publishes the manager safely to readers that skip the lock.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Guards against double injection, since both attach overloads reach inject.
     */
    public boolean injected = false;

    /**
     * A no-op once the wrapper exists, so the flag reflects the context seen at first attach.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Constructor that passes a content layout id to the base fragment.
     */
    public Hilt_AirpayFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The default ctor (for FragmentManager based fragment instantiation).
     */
    public Hilt_AirpayFragment() {
    }

    /**
     * Returns the Hilt context wrapper, or null if not attached and the context fix is enabled.
     */
    @Override
    public Context getContext() {
        // A fragment that has never been attached has the flag still false, so it reports null
        // here.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Order matters: the base attach sets the context that the wrapper wraps, and injection
        // needs the wrapper's component.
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
        // Fails with the given message when the fragment is attached to a different activity than
        // the one its wrapper was built for.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned with a context wrapping itself, so layouts see the fragment
        // component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * @return The component managed by this.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Hook for subclasses. It runs only inside the locked block of componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // A fast path with no lock once the instance is set. The inner check keeps two threads
        // from each creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public void inject() {
        // The flag is set first, so a failing injection is not retried by later attach calls.
        if (!injected) {
            injected = true;
            AirpayFragment_GeneratedInjector injector =
                    ((AirpayFragment_GeneratedInjector) generatedComponent());
            // Unchecked. Valid only when this object is an AirpayFragment.
            AirpayFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectAirpayFragment(fragment);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models created for this fragment go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
