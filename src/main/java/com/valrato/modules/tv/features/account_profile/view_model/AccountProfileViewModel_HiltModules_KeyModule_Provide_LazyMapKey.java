/*
 * Holds the lazy class key name for the key set entry, the same string as the binds entry, so both
 * map contributions meet under one key.
 */
package com.valrato.modules.tv.features.account_profile.view_model;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AccountProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static AccountProfileViewModel viewModelType;

  public static String lazyClassKeyName = "com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel";
}
