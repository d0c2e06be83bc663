/*
 * Registers EventViewModel for Hilt's view model lookup in two halves. BindsModule, installed in
 * the view model component, maps the EventViewModel class key to the instance as a ViewModel.
 * KeyModule, installed in the activity-retained component, adds the same class key to a key set
 * with the value true. Both halves use the same lazy class key, so they must stay in step.
 */
package com.valrato.modules.tv.live.view;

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
    topLevelClass = EventViewModel.class
)
public final class EventViewModel_HiltModules {
  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EventViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventViewModel vm);
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EventViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
