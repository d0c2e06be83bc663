/*
 * Hilt entry point installed in FragmentComponent. The component implements this interface, so a
 * fragment can be injected by casting the component to it.
 */
package com.valrato.modules.tv.features.account_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountProfilePinManagementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountProfilePinManagementFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injectable fields from the bindings available in the fragment
   * component.
   */
  void injectAccountProfilePinManagementFragment(
      AccountProfilePinManagementFragment accountProfilePinManagementFragment);
}
