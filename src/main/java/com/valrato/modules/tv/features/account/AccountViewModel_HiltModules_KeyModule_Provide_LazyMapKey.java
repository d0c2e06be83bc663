/*
 * Holds the class name that keys AccountViewModel's key-set entry, and the typed field ties that
 * string to the class.
 */
package com.valrato.modules.tv.features.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static AccountViewModel accountViewModel;

  public static String lazyClassKeyName = "com.valrato.modules.tv.features.account.AccountViewModel";
}
