/*
 * Supplies KeyModule's constant true as a Dagger factory shared through a single instance. create
 * returns the instance held by InstanceHolder, which is built when that nested class is first
 * loaded, and get delegates to the static provide.
 */
package com.valrato.modules.tv.features.sport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SportViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loading this holder class creates the single instance lazily and thread-safely without
   * explicit locking.
   */
  public static final class InstanceHolder {
    public static final SportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
