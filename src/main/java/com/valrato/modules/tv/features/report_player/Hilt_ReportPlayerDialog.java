package com.valrato.modules.tv.features.report_player;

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

/**
 * Base for ReportPlayerDialog. It holds no component manager of its own and reaches its component by
 * casting itself to GeneratedComponentManagerHolder.
 */
public abstract class Hilt_ReportPlayerDialog extends IDialog {
    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    public boolean injected = false;

    /**
     * The wrapper and fix flag are set together, once, from the first attached context.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Detached with the fix enabled: return null instead of a wrapper over a stale context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        // Guarded so repeated attaches inject only once. The holder cast throws unless the
        // concrete dialog implements GeneratedComponentManagerHolder.
        if (!injected) {
            injected = true;
            ((ReportPlayerDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<ReportPlayerDialog>unsafeCast(this)).generatedComponent()).injectReportPlayerDialog(UnsafeCasts.<ReportPlayerDialog>unsafeCast(this));
        }
    }

    
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Reattaching to a different activity would reuse the old wrapper, so this throws instead.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    
}
