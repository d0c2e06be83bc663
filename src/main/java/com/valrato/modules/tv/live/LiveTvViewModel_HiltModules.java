/*
 * Registers LiveTvViewModel with Hilt's view model support through two nested modules that share
 * one lazy class key. One module marks the class as known, and the other binds the instance into
 * the view model map.
 */
package com.valrato.modules.tv.live;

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
    topLevelClass = LiveTvViewModel.class
)
public final class LiveTvViewModel_HiltModules {
  /**
   * Installed in the activity-retained component, it adds LiveTvViewModel to the key set with the
   * constant value true. The entry's presence, not its value, is what matters.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LiveTvViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Installed in the view model component, it binds the concrete LiveTvViewModel into the
   * ViewModel map under its class key, so a lookup by class returns an instance built by
   * LiveTvViewModel_Factory.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LiveTvViewModel.class)
    public abstract ViewModel binds(LiveTvViewModel vm);
  }
}
