/*
 * Supplies the class name used as the lazy map key for the binds entry, stored as a string. The
 * kept field of the view model type keeps that class from being removed.
 */
package com.valrato.modules.tv.features.login.v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static LoginV2ViewModel viewModelType;

  public static String lazyClassKeyName = "com.valrato.modules.tv.features.login.v2.LoginV2ViewModel";
}
