/*
 * Registers PromotionBoxViewModel with Hilt in two maps, each keyed lazily by its class.
 * BindsModule, in the view-model component, maps the key to the injected instance typed as
 * ViewModel. KeyModule, in the activity-retained component, adds an entry to the key set that
 * marks the class as one Hilt may create.
 */
package com.valrato.modules.tv.features.promotion_box;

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
    topLevelClass = PromotionBoxViewModel.class
)
public final class PromotionBoxViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PromotionBoxViewModel.class)
    public abstract ViewModel binds(PromotionBoxViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PromotionBoxViewModel.class)
    public static boolean provide() {
      // The value is only a presence marker; the class key carries the information.
      return true;
    }
  }
}
