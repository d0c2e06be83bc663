/*
 * Base Fragment that owns the dependency component for AccountAboutFragment and injects it. On
 * attach it wraps the host context. inject() then builds the FragmentComponentManager lazily,
 * takes its component as AccountAboutFragment_GeneratedInjector and fills the fragment's fields
 * once. The same manager backs generatedComponent(), the inflater's wrapped context and the
 * default ViewModel factory, and the wrapper returned by getContext exists only after attach.
 */
package com.valrato.modules.tv.features.account.fptplayinformation;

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

public abstract class Hilt_AccountAboutFragment extends Fragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;
    /**
     * volatile so that a thread seeing a non-null value in the unlocked check in
     * componentManager() also sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object componentManagerInstanceLock = new Object();
    public boolean injected;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixDisabled) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from each building a manager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerInstanceLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * componentManager() calls this at most once per fragment; a subclass may override it to
     * supply a different manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Both constructors leave injected false, so the first attach performs injection.
     */
    public Hilt_AccountAboutFragment() {
        injected = false;
    }

    public Hilt_AccountAboutFragment(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((AccountAboutFragment_GeneratedInjector) generatedComponent()).injectAccountAboutFragment(((AccountAboutFragment) UnsafeCasts.unsafeCast(this)));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent inflater with a context wrapped for this fragment, so views inflated
        // through it receive a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must reach the same Activity as the wrapper built earlier, because the
        // wrapper and component are kept from the first attach. If the wrapper's Activity differs,
        // checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
