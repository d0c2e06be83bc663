/*
 * Supplies KeyModule's boolean for the Hilt key set. Both get() and provide() delegate to
 * KeyModule.provide, which returns true.
 */
package com.valrato.modules.tv.vod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VodDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VodDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VodDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded, so create() always returns this same
     * stateless factory.
     */
    public static final VodDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VodDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
