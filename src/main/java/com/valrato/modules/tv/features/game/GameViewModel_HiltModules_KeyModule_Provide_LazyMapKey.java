/*
 * Counterpart for KeyModule's entry: the string must name GameViewModel's full class name for the
 * lazy key, and the annotated field keeps that type present.
 */
package com.valrato.modules.tv.features.game;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valrato.modules.tv.features.game.GameViewModel";

  @KeepFieldType
  public static GameViewModel gameViewModelType;
}
