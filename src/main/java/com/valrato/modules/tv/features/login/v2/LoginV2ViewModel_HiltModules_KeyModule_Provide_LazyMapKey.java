/*
 * Supplies the same key name and kept field of the view model type as the binds key, here for the
 * key set entry. Both strings must match the view model's class name.
 */
package com.valrato.modules.tv.features.login.v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static LoginV2ViewModel viewModelType;

  public static String lazyClassKeyName = "com.valrato.modules.tv.features.login.v2.LoginV2ViewModel";
}
