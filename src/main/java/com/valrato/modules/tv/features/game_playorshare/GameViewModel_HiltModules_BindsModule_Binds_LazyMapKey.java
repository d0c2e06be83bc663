/*
 * Holds the full class name used as the lazy map key for BindsModule's entry; it must match this
 * package's GameViewModel, and the annotated field keeps that type.
 */
package com.valrato.modules.tv.features.game_playorshare;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.valrato.modules.tv.features.game_playorshare.GameViewModel";

    @KeepFieldType
    public static GameViewModel gameViewModelType;
}
