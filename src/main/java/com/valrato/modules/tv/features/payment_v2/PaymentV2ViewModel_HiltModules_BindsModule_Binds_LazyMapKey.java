/*
 * Holds PromotionBoxViewModel's sibling key for PaymentV2ViewModel: a class name as a string for
 * the lazy class-keyed map, plus a typed field that keeps that type referenced.
 */
package com.valrato.modules.tv.features.payment_v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PaymentV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel";

  @KeepFieldType
  public static PaymentV2ViewModel viewModelType;
}
