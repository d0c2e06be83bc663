/*
 * Same string-plus-typed-field key holder as the BindsModule one, here serving KeyModule's entry,
 * so the key set names the view model without loading its class.
 */
package com.valrato.modules.tv.user_profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel";

  @KeepFieldType
  public static UserProfileViewModel viewModelType;
}
