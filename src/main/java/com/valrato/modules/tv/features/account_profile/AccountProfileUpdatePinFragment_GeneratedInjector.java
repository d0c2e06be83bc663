/*
 * Hilt entry point installed in FragmentComponent. Casting the component to it allows an
 * AccountProfileUpdatePinFragment to be injected.
 */
package com.valrato.modules.tv.features.account_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountProfileUpdatePinFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountProfileUpdatePinFragment_GeneratedInjector {
  /**
   * Fills the fragment's injectable fields using the fragment component's bindings.
   */
  void injectAccountProfileUpdatePinFragment(AccountProfileUpdatePinFragment accountProfileUpdatePinFragment);
}
