/*
 * Keeps the BindsModule map key as a class-name string and pins ToolViewModel with a typed field.
 */
package com.valrato.modules.tv.features.tool;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ToolViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the fully qualified name of ToolViewModel for the lazy class key lookup to succeed.
   */
  public static String lazyClassKeyName = "com.valrato.modules.tv.features.tool.ToolViewModel";

  @KeepFieldType
  public static ToolViewModel typeKeeper;
}
