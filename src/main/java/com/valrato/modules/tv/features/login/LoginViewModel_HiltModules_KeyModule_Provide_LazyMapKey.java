/*
 * Names LoginViewModel as a string for KeyModule's lazy class key, with a field of that type
 * keeping the name linked to the class when code is shrunk.
 */
package com.valrato.modules.tv.features.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valrato.modules.tv.features.login.LoginViewModel";

  @KeepFieldType
  public static LoginViewModel viewModelType;
}
