/*
 * Works like the BindsModule key holder, but serves the KeyModule key-set entry. Both strings name
 * VodDetailViewModel.
 */
package com.valrato.modules.tv.vod;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class VodDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static VodDetailViewModel viewModelType;

  public static String lazyClassKeyName = "com.valrato.modules.tv.vod.VodDetailViewModel";
}
