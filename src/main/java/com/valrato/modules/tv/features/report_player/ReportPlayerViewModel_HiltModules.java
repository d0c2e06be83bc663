/*
 * Registers ReportPlayerViewModel with Hilt's view-model map in two modules. BindsModule,
 * installed in the ViewModelComponent, puts the view model into the ViewModel map under a lazy
 * class key. KeyModule, installed in the ActivityRetainedComponent, adds the same class key to the
 * key set. Both keys name one class, so they change together.
 */
package com.valrato.modules.tv.features.report_player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = ReportPlayerViewModel.class)
public final class ReportPlayerViewModel_HiltModules {

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        // @Binds with @IntoMap has no body: Dagger supplies the ReportPlayerViewModel instance as
        // this map entry's value.
        @Binds
        @IntoMap
        @LazyClassKey(ReportPlayerViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(ReportPlayerViewModel reportPlayerViewModel);
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(ReportPlayerViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The true value only marks the key as present.
            return true;
        }
    }
}
