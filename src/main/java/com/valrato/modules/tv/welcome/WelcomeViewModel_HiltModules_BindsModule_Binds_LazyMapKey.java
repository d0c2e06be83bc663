/*
 * Holds the fully qualified WelcomeViewModel class name used as the lazy class key for the
 * BindsModule binding. The typed field keeps the type referenced alongside that name.
 */
package com.valrato.modules.tv.welcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valrato.modules.tv.welcome.WelcomeViewModel";

  @KeepFieldType
  public static WelcomeViewModel welcomeViewModel;
}
