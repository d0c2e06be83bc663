/*
 * Entry point in the fragment component; Hilt_GamePlayingFragment.inject casts its component to
 * this interface and calls injectGamePlayingFragment to fill the fragment's fields.
 */
package com.valrato.modules.tv.features.game_playorshare;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = GamePlayingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GamePlayingFragment_GeneratedInjector {
    void injectGamePlayingFragment(GamePlayingFragment gamePlayingFragment);
}
