/*
 * Stores the lazy class key string for the KeyModule binding. The KeepFieldType field keeps
 * LiveTvViewModel referenced so the string stays matched to it.
 */
package com.valrato.modules.tv.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LiveTvViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static @KeepFieldType LiveTvViewModel liveTvViewModel;

  public static String lazyClassKeyName = "com.valrato.modules.tv.live.LiveTvViewModel";
}
