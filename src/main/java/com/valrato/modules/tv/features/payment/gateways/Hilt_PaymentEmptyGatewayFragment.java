/*
 * Adds Hilt injection to a fragment base class. The first attach wraps the host context, creates
 * the fragment's component and injects PaymentEmptyGatewayFragment once. getContext and the layout
 * inflater return wrappers tied to this fragment, so lookups made through them resolve against its
 * component. Component creation uses double-checked locking on componentManagerLock. The injected
 * flag stops a second attach from injecting again. The default view-model factory is Hilt's
 * fragment factory, built with the superclass factory as its delegate.
 */
package com.valrato.modules.tv.features.payment.gateways;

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

public abstract class Hilt_PaymentEmptyGatewayFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Null until initContextWrapper first runs. onAttach(Activity) compares it with the newly
     * attached activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Sampled once, together with the wrapper. When true, getContext keeps returning the wrapper
     * after the base context becomes null.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so that the unsynchronized first null check in componentManager sees a fully
     * constructed instance.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag makes injection run once per fragment
     * object.
     */
    public boolean injected = false;

    /**
     * Only the first call builds the wrapper and reads the flag. Later calls keep the original
     * wrapper.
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
    public Hilt_PaymentEmptyGatewayFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The default ctor (for FragmentManager based fragment instantiation).
     */
    public Hilt_PaymentEmptyGatewayFragment() {
    }

    /**
     * Returns the Hilt context wrapper, or null if not attached and the context fix is enabled.
     */
    @Override
    public Context getContext() {
        // Before the first attach the flag is false, so a fragment with no base context reports
        // null, as a plain Fragment does.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Super runs first so that super.getContext() is non-null when the wrapper is built.
        // Injection then happens before onCreate.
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
        // Throws IllegalStateException if a wrapper built for one activity is still present when
        // the fragment is attached to a different activity.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone carries a wrapper around the inflater itself, so views inflated through it see
        // this fragment's component.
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
     * Overridable hook. componentManager calls it at most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the instance is still null. The inner check keeps two
        // racing threads from both creating a manager.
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
        // The flag is set before the component lookup, so a later call never retries, even if this
        // one throws.
        if (!injected) {
            injected = true;
            PaymentEmptyGatewayFragment_GeneratedInjector injector =
                    ((PaymentEmptyGatewayFragment_GeneratedInjector) generatedComponent());
            // Unchecked cast. It only holds when this object really is a
            // PaymentEmptyGatewayFragment.
            PaymentEmptyGatewayFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectPaymentEmptyGatewayFragment(fragment);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested without an explicit factory are routed through Hilt, which
        // delegates to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
