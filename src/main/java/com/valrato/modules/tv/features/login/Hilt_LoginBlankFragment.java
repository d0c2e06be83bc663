/*
 * Base class that adds Dagger Hilt injection to LoginBlankFragment. Attaching wraps the host
 * context once, creates a FragmentComponentManager on first use, and injects the fragment once
 * through LoginBlankFragment_GeneratedInjector. getContext and onGetLayoutInflater return the
 * wrapped context, and view models come from Hilt's fragment factory. The wrapper must exist
 * before inject, which both onAttach overloads ensure by calling ensureContextWrapper first.
 */
package com.valrato.modules.tv.features.login;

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

public abstract class Hilt_LoginBlankFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once from the host context and kept for the life of the instance; getContext returns
     * it.
     */
    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    /**
     * Volatile so that the lock-free first read in componentManager sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so the two onAttach overloads together inject only once.
     */
    public boolean injected = false;

    public Hilt_LoginBlankFragment() {
    }

    public Hilt_LoginBlankFragment(int layoutId) {
        // Hands the layout resource to Fragment, which inflates it as this fragment's view.
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Does nothing once a wrapper exists. The flag is taken at the same moment, so it reads false
     * until then.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second null test inside componentLock keeps racing threads
        // from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory that componentManager calls at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before any attach, the host context is null and the flag is false, so null is returned.
        // After a wrapper exists with the flag true, the old wrapper is returned even without a
        // host.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapped for this fragment, so inflated views see it instead
        // of the inflater's own context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // The component is cast to the injector interface. Raising the flag first means a
            // failure is not retried.
            injected = true;
            ((LoginBlankFragment_GeneratedInjector) generatedComponent()).injectLoginBlankFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built first, so getContext returns it during injection.
        ensureContextWrapper();
        inject();
    }

    
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when there is no wrapper. Fails if the activity reached
        // through the existing wrapper differs from the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
