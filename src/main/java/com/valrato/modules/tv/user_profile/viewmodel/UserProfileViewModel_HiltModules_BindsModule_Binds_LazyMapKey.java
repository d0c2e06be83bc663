/*
 * Names UserProfileViewModel by string for the BindsModule map key, so lookups need not load the
 * class. The typed field keeps that type from being stripped.
 */
package com.valrato.modules.tv.user_profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class UserProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel";

  @KeepFieldType
  public static UserProfileViewModel viewModelType;
}
