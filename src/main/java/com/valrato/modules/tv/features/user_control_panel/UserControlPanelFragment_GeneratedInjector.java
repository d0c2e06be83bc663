/*
 * Declares the entry point the fragment component exposes, letting
 * Hilt_UserControlPanelFragment.inject() reach it through a cast of the component.
 */
package com.valrato.modules.tv.features.user_control_panel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserControlPanelFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserControlPanelFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members; inject() calls it at most once per fragment instance.
   */
  void injectUserControlPanelFragment(UserControlPanelFragment userControlPanelFragment);
}
