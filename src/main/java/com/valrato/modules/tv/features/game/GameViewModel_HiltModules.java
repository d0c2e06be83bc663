/*
 * Registers GameViewModel with Hilt's view model lookup through two map entries under the same
 * class key: KeyModule, in the activity-retained component, marks the class as an available key,
 * and BindsModule, in the view model component, maps that key to the GameViewModel instance
 * exposed as a plain ViewModel.
 */
package com.valrato.modules.tv.features.game;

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
      // The value is only a presence flag; the class key carries the information.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(GameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameViewModel viewModel);
  }
}
