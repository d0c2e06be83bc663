package com.valrato.modules.tv.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the lazy class key name of the {@code @Binds @IntoMap} entry.
 */
@DaggerGenerated
@IdentifierNameString
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static HomeViewModel homeViewModel;

  /**
   * Must equal HomeViewModel's fully qualified name. Moving or renaming the class breaks the map
   * lookup.
   */
  public static String lazyClassKeyName = "com.valrato.modules.tv.home.HomeViewModel";
}
