/*
 * Names the lazy map key for the binds entry as a string, with a typed field that keeps
 * AccountProfileViewModel referenced. The string must match that class's full name.
 */
package com.valrato.modules.tv.features.account_profile.view_model;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AccountProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static AccountProfileViewModel viewModelType;

  public static String lazyClassKeyName = "com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel";
}
