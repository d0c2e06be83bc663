/*
 * Registers UserControlPanelViewModel with Hilt's view-model map through two modules. BindsModule,
 * in the ViewModelComponent, maps the class key to the ViewModel binding that creates it.
 * KeyModule, in the ActivityRetainedComponent, puts the same class key into the key set of
 * injectable view models.
 */
package com.valrato.modules.tv.features.user_control_panel;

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
    topLevelClass = UserControlPanelViewModel.class
)
public final class UserControlPanelViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds exposes the concrete view model as a plain ViewModel under its class key, so the map
     * yields it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UserControlPanelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserControlPanelViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(UserControlPanelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; the presence of the key in the set is what counts.
      return true;
    }
  }
}
