/*
 * Supplies the Boolean entry that marks PaymentV2ViewModel in Hilt's view-model key set. Both
 * get() and provide() delegate to KeyModule.provide(), and create() hands back one shared,
 * stateless instance.
 */
package com.valrato.modules.tv.features.payment_v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PaymentV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentV2ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class delays building INSTANCE until create() first reads it, by Java's
   * class-initialization rules.
   */
  public static final class InstanceHolder {
    public static final PaymentV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
