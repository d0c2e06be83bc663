/*
 * Base for InputUserInformationPromotionFragment that ties Hilt injection to the fragment
 * lifecycle. Either onAttach overload first builds a component-aware wrapper around the host
 * context, then injects once. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * later lookups and inflated views resolve through the fragment's component. The injected flag
 * makes inject() run at most once, and the wrapper is built on first need and then reused.
 */
package com.valrato.modules.tv.features.promotion_box;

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

public abstract class Hilt_InputUserInformationPromotionFragment extends IFragment {
    public ContextWrapper contextWrapper;
    /**
     * When false, getContext returns null once super.getContext() is null, as after detach. When
     * true, the stored wrapper keeps being returned.
     */
    public boolean contextWrapperFixDisabled;
    public boolean injected = false;

    public Hilt_InputUserInformationPromotionFragment() {
    }

    private void initContextWrapper() {
        // Built only once per instance; a later attach reuses it, which is why onAttach(Activity)
        // checks that the activity matches.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Example: after detach with the fix enabled, super.getContext() is null and the flag is
        // false, so this returns null rather than a stale wrapper.
        if (super.getContext() == null && !this.contextWrapperFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before the component call so any second call returns early, for example when both
        // onAttach overloads run for a single attach.
        this.injected = true;
        ((InputUserInformationPromotionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInputUserInformationPromotionFragment((InputUserInformationPromotionFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper so views inflated for this fragment can reach its
        // Hilt bindings.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must come from the same activity as the stored wrapper; a fragment kept
        // across activities would otherwise keep a wrapper and injected fields tied to the old
        // one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
