/*
 * Wraps the constant true from KeyModule.provide as a Factory<Boolean> for the view-model key-set
 * multibinding.
 */
package com.valrato.modules.tv.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // The factory has no state, so one shared instance serves every caller.
  public static AppStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppStoreViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class: INSTANCE is built through JVM class initialization when create first touches it.
  public static final class InstanceHolder {
    public static final AppStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppStoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
