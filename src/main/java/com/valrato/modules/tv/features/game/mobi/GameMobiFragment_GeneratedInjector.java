/*
 * Entry point in the fragment component; Hilt_GameMobiFragment.inject casts its component to this
 * interface and calls injectGameMobiFragment to fill the fragment's fields.
 */
package com.valrato.modules.tv.features.game.mobi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = GameMobiFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GameMobiFragment_GeneratedInjector {
    void injectGameMobiFragment(GameMobiFragment gameMobiFragment);
}
