/*
 * Registers VodDetailViewModel with Hilt's view model support through two modules. BindsModule,
 * installed in ViewModelComponent, adds the view model to the ViewModel map under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to the
 * HiltViewModelMap key set. Both entries use one key, so they must stay paired.
 */
package com.valrato.modules.tv.vod;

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
    topLevelClass = VodDetailViewModel.class
)
public final class VodDetailViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(VodDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VodDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(VodDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
