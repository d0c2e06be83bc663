/*
 * Does the same Hilt wiring as Hilt_EventFinishFragment, but on top of IFragment. Attach wraps the
 * host Context, then inject fills EventPlayerFragment's fields through the fragment component, at
 * most once. It holds no component manager of its own. The component is reached by treating this
 * object as a GeneratedComponentManagerHolder.
 */
package com.valrato.modules.tv.event;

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

public abstract class Hilt_EventPlayerFragment extends IFragment {
    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    /**
     * Guards inject against running twice when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Context getContext() {
        // Returns null while unattached unless the get-context fix is disabled, in which case a
        // wrapper kept from an earlier attach may be returned.
        if (super.getContext() == null && !this.contextFixDisabled)
            return null;
        initContextWrapper();
        return this.contextWrapper;
    }

    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an old wrapper is kept and its activity differs from the one now attaching.
        Preconditions.checkState((this.contextWrapper == null || FragmentComponentManager.findActivity((Context)this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((EventPlayerFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEventPlayerFragment((EventPlayerFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes inflated views resolve to this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
