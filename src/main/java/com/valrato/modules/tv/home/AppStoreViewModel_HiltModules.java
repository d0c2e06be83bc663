/*
 * Registers AppStoreViewModel with Hilt's view-model map in two parts. BindsModule, installed in
 * ViewModelComponent, maps the class key to the injected instance. KeyModule, installed in
 * ActivityRetainedComponent, adds the same key to the key set that marks the class as a Hilt view
 * model.
 */
package com.valrato.modules.tv.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AppStoreViewModel.class
)
public final class AppStoreViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(AppStoreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppStoreViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The boolean carries no data; only the presence of the key in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AppStoreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
