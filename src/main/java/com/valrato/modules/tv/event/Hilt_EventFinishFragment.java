/*
 * Gives EventFinishFragment, a DialogFragment, its Hilt dependency injection. On attach it wraps
 * the host Context in a Hilt ContextWrapper and then injects the fragment through the fragment
 * component, at most once. The component manager is created lazily under componentLock and is
 * shared by generatedComponent and inject. getContext, the layout inflater and the default
 * ViewModel factory all go through Hilt, so views and ViewModels created by the fragment resolve
 * to the same component. A non-null getContext result needs an attach first.
 */
package com.valrato.modules.tv.event;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventFinishFragment extends DialogFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Built by the first initContextWrapper call and never cleared, so after detach it still holds
     * the wrapper from the last attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host Context when the wrapper is built. Until then it is false, so an
     * unattached getContext returns null.
     */
    public boolean contextFixDisabled;
    /**
     * volatile together with componentLock gives double-checked locking in componentManager, so
     * concurrent first calls create only one manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();

    /**
     * Set before the injector runs, so the second inject call made when both onAttach overloads
     * run for one attach does nothing.
     */
    public boolean injected = false;

    public Hilt_EventFinishFragment() {
        super();
    }

    public Hilt_EventFinishFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates a {@link FragmentComponentManager}.
     *
     * <p>Override this method if you want a different {@link FragmentComponentManager} for the
     * Fragment. The default implementation creates one bound to {@code this}.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Returns the {@link FragmentComponentManager} */
    @Override
    public final FragmentComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public Context getContext() {
        // Unattached with the fix on, this returns null as a plain Fragment would. With the fix
        // disabled it falls through and returns whatever wrapper an earlier attach built.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // A wrapper kept from an earlier attach must belong to this same activity, otherwise
        // checkState fails, because the kept wrapper and injected members would still point at the
        // old activity.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so if injection throws, later calls will not retry
            // it.
            injected = true;
            ((EventFinishFragment_GeneratedInjector)generatedComponent()).injectEventFinishFragment(UnsafeCasts.<EventFinishFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clone the inflater so that it inflates with a Hilt ContextWrapper.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater get a context that resolves to this fragment's
        // component, so Hilt can inject them.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt ViewModels and hands every other ViewModel class to the
        // superclass default factory.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
