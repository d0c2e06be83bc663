/*
 * Hilt entry point, installed in the fragment component, through which Hilt_WelcomeGameFragment
 * fills a WelcomeGameFragment's injected members.
 */
package com.valrato.modules.tv.features.game_playorshare;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WelcomeGameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WelcomeGameFragment_GeneratedInjector {
  /**
   * Called once per instance from inject, after the component is cast to this interface.
   */
  void injectWelcomeGameFragment(WelcomeGameFragment welcomeGameFragment);
}
