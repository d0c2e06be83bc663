/*
 * Supplies the Boolean key-set entry for PromotionBoxViewModel. get() and provide() both return
 * KeyModule.provide(), which is always true, and create() returns one shared stateless instance.
 */
package com.valrato.modules.tv.features.promotion_box;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PromotionBoxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PromotionBoxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PromotionBoxViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, which happens on the first
   * create() call.
   */
  public static final class InstanceHolder {
    public static final PromotionBoxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionBoxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
