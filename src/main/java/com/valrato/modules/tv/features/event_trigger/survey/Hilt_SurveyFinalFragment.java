/*
 * Hooks the survey final fragment into Hilt. On attach it builds one component Context wrapper
 * from the host Context, then injects the fragment once through
 * SurveyFinalFragment_GeneratedInjector. After that, getContext and onGetLayoutInflater return
 * wrapped Contexts instead of the raw host Context.
 */
package com.valrato.modules.tv.features.event_trigger.survey;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.valrato.modules.tv.features.event_trigger.BaseEventTriggerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SurveyFinalFragment extends BaseEventTriggerFragment {
    public ContextWrapper fragmentContextWrapper;
    public boolean fragmentContextFixDisabled = false;
    public boolean componentInjected = false;

    private void initContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            // The wrapper is built only while the field is null, and from super.getContext(),
            // which is the raw host Context, so later attaches keep the first wrapper.
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When there is no host Context, as before attach, this returns null. The flag defaults to
        // false, so a fragment that has never been attached always gets null here.
        if (super.getContext() == null && !this.fragmentContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public void inject() {
        // The flag is set first, so both onAttach overloads inject only once. The cast throws
        // ClassCastException unless the runtime object implements GeneratedComponentManagerHolder.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((SurveyFinalFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSurveyFinalFragment((SurveyFinalFragment) UnsafeCasts.unsafeCast(this));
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new component wrapper rather than the cached field, so
        // inflated views see a component-wrapped Context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.fragmentContextWrapper;
        // This runs before initContextWrapper, which would silently keep a wrapper from an earlier
        // attach. Attaching to a different Activity fails the check with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
