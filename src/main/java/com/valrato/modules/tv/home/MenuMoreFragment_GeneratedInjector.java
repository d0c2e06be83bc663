/*
 * Entry point that Hilt_MenuMoreFragment.inject casts the fragment component to before calling
 * injectMenuMoreFragment on the fragment.
 */
package com.valrato.modules.tv.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MenuMoreFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MenuMoreFragment_GeneratedInjector {
  void injectMenuMoreFragment(MenuMoreFragment menuMoreFragment);
}
