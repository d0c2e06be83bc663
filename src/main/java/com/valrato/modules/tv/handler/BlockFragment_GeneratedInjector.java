/*
 * Entry point in the fragment component through which a BlockFragment's injection reaches
 * injectBlockFragment to fill its fields.
 */
package com.valrato.modules.tv.handler;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BlockFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BlockFragment_GeneratedInjector {
  void injectBlockFragment(BlockFragment blockFragment);
}
