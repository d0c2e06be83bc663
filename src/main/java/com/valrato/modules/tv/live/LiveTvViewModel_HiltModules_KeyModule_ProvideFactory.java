/*
 * Factory form of KeyModule.provide(): get() and the static provide() both return the module's
 * constant true. create() always returns one shared instance, because the factory carries no
 * state.
 */
package com.valrato.modules.tv.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LiveTvViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveTvViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same holder instance on every call, never a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveTvViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder delays creating INSTANCE until create() first touches it, under Java's
  // class-initialization rules.
  public static final class InstanceHolder {
    public static final LiveTvViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveTvViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
