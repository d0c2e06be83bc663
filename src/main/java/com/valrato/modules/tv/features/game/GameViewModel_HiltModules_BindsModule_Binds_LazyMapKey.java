/*
 * Holds the full class name used as the lazy map key for BindsModule's entry, which must match
 * GameViewModel's real name, plus a field whose type keeps that class in the build.
 */
package com.valrato.modules.tv.features.game;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valrato.modules.tv.features.game.GameViewModel";

  @KeepFieldType
  public static GameViewModel gameViewModelType;
}
