/*
 * Declares the entry point the fragment component exposes, letting Hilt_SpeedTestFragment.inject()
 * reach it through a cast of the component.
 */
package com.valrato.modules.tv.features.tool.speedtest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpeedTestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpeedTestFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members; inject() calls it at most once per fragment instance.
   */
  void injectSpeedTestFragment(SpeedTestFragment speedTestFragment);
}
