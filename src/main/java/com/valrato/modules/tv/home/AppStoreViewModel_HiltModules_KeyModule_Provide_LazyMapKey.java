/*
 * Holds the class-name string used as the lazy map key for KeyModule.provide, plus a typed static
 * field so that shrinkers keep a class whose name matches that string.
 */
package com.valrato.modules.tv.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AppStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valrato.modules.tv.home.AppStoreViewModel";

  @KeepFieldType
  public static AppStoreViewModel appStoreViewModel;
}
