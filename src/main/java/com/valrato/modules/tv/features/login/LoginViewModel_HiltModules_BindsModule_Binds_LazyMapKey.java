/*
 * Names LoginViewModel as a string for BindsModule's lazy class key; the field of that type keeps
 * the class and the string linked when code is shrunk.
 */
package com.valrato.modules.tv.features.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valrato.modules.tv.features.login.LoginViewModel";

  @KeepFieldType
  public static LoginViewModel viewModelType;
}
