/*
 * Hilt injection for a dialog built on IDialog: each attach wraps the host context once and reuses
 * that wrapper for getContext and the layout inflater. It then injects the dialog's members
 * through BuyPackageRemindDialog_GeneratedInjector. It keeps no component manager of its own; the
 * component comes from generatedComponent, reached by casting this object.
 */
package com.valrato.modules.tv.buy_package;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.dialog.IDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BuyPackageRemindDialog extends IDialog {
    public ContextWrapper contextWrapper2;

    public boolean fragmentGetContextFixDisabled;

    public boolean injected2 = false;

    private void initContextWrapper() {
        if (contextWrapper2 == null) {
            contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null until attach has both set a host context and read the fix flag. Once the
        // flag reads as disabled, the cached wrapper is returned even after the host context is
        // gone.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper2;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper2;
        if (contextWrapper != null) {
            // Fails with IllegalStateException if a second attach brings a different activity,
            // since the cached wrapper still holds the first.
            Preconditions.checkState(FragmentComponentManager.findActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        this.initContextWrapper();
        this.inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        if (!injected2) {
            // Set first so repeated attaches skip injection. The casts throw ClassCastException if
            // this object is not a GeneratedComponentManagerHolder or not a
            // BuyPackageRemindDialog.
            injected2 = true;
            ((BuyPackageRemindDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectBuyPackageRemindDialog((BuyPackageRemindDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
