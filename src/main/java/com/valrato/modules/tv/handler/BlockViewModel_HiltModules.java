/*
 * Registers BlockViewModel for Hilt's ViewModel lookup in two parts that share the same class key.
 * KeyModule, in the activity-retained component, adds a true entry to the key set to mark the
 * class as known. BindsModule, in the ViewModel component, binds the class into the ViewModel map
 * under that key.
 */
package com.valrato.modules.tv.handler;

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
    topLevelClass = BlockViewModel.class
)
public final class BlockViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(BlockViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker, and the class key carries the meaning.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Abstract binding with no body. The BlockViewModel argument comes from its own binding and is
     * exposed as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BlockViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BlockViewModel viewModel);
  }
}
