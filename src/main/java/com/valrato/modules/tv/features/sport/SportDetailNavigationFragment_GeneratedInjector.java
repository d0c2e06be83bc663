/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which the fragment
 * component injects members into SportDetailNavigationFragment. Hilt_SportDetailNavigationFragment
 * calls it once on attach.
 */
package com.valrato.modules.tv.features.sport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SportDetailNavigationFragment.class
)
public interface SportDetailNavigationFragment_GeneratedInjector {
  void injectSportDetailNavigationFragment(SportDetailNavigationFragment sportDetailNavigationFragment);
}
