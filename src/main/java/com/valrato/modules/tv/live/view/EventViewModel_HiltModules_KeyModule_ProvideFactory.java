/*
 * Supplies the boolean that KeyModule contributes to the view model key set. get and the static
 * provide both forward to KeyModule.provide, which returns true. create hands out one shared
 * instance from InstanceHolder because the factory holds no state.
 */
package com.valrato.modules.tv.live.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Under the JVM's class initialization rules, the holder creates INSTANCE only when create first
   * touches it.
   */
  public static final class InstanceHolder {
    public static final EventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
