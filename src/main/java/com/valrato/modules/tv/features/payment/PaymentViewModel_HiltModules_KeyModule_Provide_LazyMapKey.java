/*
 * Keeps PaymentViewModel's qualified class name as a string beside a typed static field, as the
 * lazy class key for KeyModule's key-set entry.
 */
package com.valrato.modules.tv.features.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static PaymentViewModel paymentViewModel;

  public static String lazyClassKeyName = "com.valrato.modules.tv.features.payment.PaymentViewModel";
}
