/*
 * Holds the class name used as the lazy map key for the BindsModule entry. The typed field is kept
 * so that code shrinking does not drop the VodDetailViewModel type.
 */
package com.valrato.modules.tv.vod;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class VodDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static VodDetailViewModel viewModelType;

  public static String lazyClassKeyName = "com.valrato.modules.tv.vod.VodDetailViewModel";
}
