/*
 * Registers SportViewModel with Hilt's view model lookup through two modules. BindsModule puts the
 * view model into the ViewModelComponent's ViewModel map, keyed by its class. KeyModule adds the
 * same class key to the activity-retained key set, which marks the class as a Hilt view model.
 */
package com.valrato.modules.tv.features.sport;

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
    topLevelClass = SportViewModel.class
)
public final class SportViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @LazyClassKey(SportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SportViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoMap
    @LazyClassKey(SportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant; the entry exists to add the class key to the key set.
      return true;
    }
  }
}
