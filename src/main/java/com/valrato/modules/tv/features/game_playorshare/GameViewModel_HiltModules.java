/*
 * Registers this package's GameViewModel with Hilt's view model lookup: KeyModule, in the
 * activity-retained component, marks its class as an available key, and BindsModule, in the view
 * model component, maps that same key to the instance exposed as a ViewModel.
 */
package com.valrato.modules.tv.features.game_playorshare;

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

@OriginatingElement(
        topLevelClass = GameViewModel.class
)
public final class GameViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(GameViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the key matters here; the value is a presence flag.
            return true;
        }
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * The class key is this package's GameViewModel, so it does not collide with the
         * GameViewModel of the game package.
         */
        @Binds
        @IntoMap
        @LazyClassKey(GameViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(GameViewModel viewModel);
    }
}
