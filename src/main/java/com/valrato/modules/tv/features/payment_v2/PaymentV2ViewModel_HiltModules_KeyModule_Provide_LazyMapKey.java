/*
 * Gives the KeyModule binding its map key: PaymentV2ViewModel's class name as a string, with a
 * typed field that keeps that class referenced.
 */
package com.valrato.modules.tv.features.payment_v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PaymentV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel";

  @KeepFieldType
  public static PaymentV2ViewModel viewModelType;
}
