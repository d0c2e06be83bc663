/*
 * Serves KeyModule's key-set entry as a Dagger Factory<Boolean>. create() returns the one instance
 * held in InstanceHolder, and both get() and the static provide() forward to KeyModule.provide().
 * Every call therefore yields the same true, and no state is kept between calls.
 */
package com.valrato.modules.tv.features.report_player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ReportPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The shared factory is created lazily on the first create() call.
     */
    public static final class InstanceHolder {
        public static final ReportPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    /**
     * Boxes provide()'s boolean into the Boolean that Factory's get() must return.
     */
    @Override
    public Boolean get() {
        return provide();
    }

    public static ReportPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Always returns true, delegating to KeyModule.provide().
     */
    public static boolean provide() {
        return ReportPlayerViewModel_HiltModules.KeyModule.provide();
    }
}
