/*
 * Holds the class-name string used as the lazy map key for the BindsModule binding. The annotated
 * typed field ties that string to LiveTvViewModel, so tools that shrink code keep the two
 * consistent.
 */
package com.valrato.modules.tv.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LiveTvViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static @KeepFieldType LiveTvViewModel liveTvViewModel;

  public static String lazyClassKeyName = "com.valrato.modules.tv.live.LiveTvViewModel";
}
