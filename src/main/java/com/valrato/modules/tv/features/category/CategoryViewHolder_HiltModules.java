/*
 * Registers CategoryViewHolder with Hilt's ViewModel lookup in two parts. BindsModule adds it to
 * the ViewModel map in the ViewModel component, keyed lazily by its class. KeyModule adds the same
 * class key, mapped to true, to the key set held in the activity-retained component.
 */
package com.valrato.modules.tv.features.category;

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
    topLevelClass = CategoryViewHolder.class
)
public final class CategoryViewHolder_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CategoryViewHolder.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CategoryViewHolder vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CategoryViewHolder.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
