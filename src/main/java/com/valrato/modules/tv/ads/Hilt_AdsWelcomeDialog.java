/*
 * Hilt field injection for a DialogFragment subclass: on attach it wraps the host context, then
 * injects the dialog's dependencies once through the fragment component. The wrapped context is
 * built lazily and shared by getContext and the layout inflater, so inflated views see the same
 * Hilt context. The component manager is built once under a lock and read through a volatile
 * field. getContext returns null until the dialog is attached, and injection runs inside onAttach,
 * before later lifecycle callbacks.
 */
package com.valrato.modules.tv.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdsWelcomeDialog extends DialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean fragmentGetContextFixDisabled;

    public volatile FragmentComponentManager cachedComponentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AdsWelcomeDialog() {}

    public Hilt_AdsWelcomeDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        // Runs only on the first call; later attaches reuse the same wrapper, which is why
        // onAttach checks that a second activity matches the first.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment=*/ this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and the flag is still false, so this returns
        // null instead of wrapping a null context.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        if (wrappedContext != null) {
            // Reattaching to a different activity fails here with IllegalStateException, because
            // the cached wrapper still points at the first one.
            Preconditions.checkState(FragmentComponentManager.findActivity(wrappedContext) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      inject();
    }

    public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check inside the lock keeps createComponentManager from running twice when
        // threads race.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second onAttach call does not inject again.
            injected = true;
            ((AdsWelcomeDialog_GeneratedInjector) generatedComponent())
                    .injectAdsWelcomeDialog(((AdsWelcomeDialog) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
