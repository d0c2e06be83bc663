/*
 * Entry point in the fragment component; Hilt_GameElofunFragment.inject casts its component to
 * this interface and calls injectGameElofunFragment to fill the fragment's fields.
 */
package com.valrato.modules.tv.features.game.elofun;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = GameElofunFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GameElofunFragment_GeneratedInjector {
    void injectGameElofunFragment(GameElofunFragment gameElofunFragment);
}
