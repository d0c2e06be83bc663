/*
 * Entry point installed in the fragment component, which Hilt_LiveTvFragment.inject() casts its
 * generated component to in order to inject a LiveTvFragment.
 */
package com.valrato.modules.tv.live;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveTvFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@SuppressWarnings(value = {"unchecked", "cast"})
public abstract interface LiveTvFragment_GeneratedInjector {
  public abstract void injectLiveTvFragment(LiveTvFragment liveTvFragment);

}
