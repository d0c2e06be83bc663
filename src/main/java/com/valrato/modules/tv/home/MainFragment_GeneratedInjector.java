/*
 * Entry point that FragmentComponent gains through @InstallIn and uses to inject a MainFragment's
 * fields.
 */
package com.valrato.modules.tv.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
