/*
 * Counterpart for KeyModule's entry: the string must give this package's GameViewModel full class
 * name, and the annotated field keeps that type.
 */
package com.valrato.modules.tv.features.game_playorshare;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.valrato.modules.tv.features.game_playorshare.GameViewModel";

    @KeepFieldType
    public static GameViewModel gameViewModelType;
}
