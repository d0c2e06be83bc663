/*
 * Keeps the SportViewModel type and its class name string for BindsModule's lazy class key, so a
 * shrinker can retain and rename them together.
 */
package com.valrato.modules.tv.features.sport;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static SportViewModel sportViewModel;

  public static String lazyClassKeyName = "com.valrato.modules.tv.features.sport.SportViewModel";
}
