/*
 * Holds BlockViewModel's full class name as the string for BindsModule's lazy map key. The typed
 * field is never assigned here.
 */
package com.valrato.modules.tv.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static BlockViewModel blockViewModelType;

  public static String lazyClassKeyName = "com.valrato.modules.tv.handler.BlockViewModel";
}
