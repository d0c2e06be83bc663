/*
 * Hilt entry point installed in FragmentComponent. The component implements it, letting callers
 * inject an AccountProfileUpdateNameFragment through a cast.
 */
package com.valrato.modules.tv.features.account_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountProfileUpdateNameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountProfileUpdateNameFragment_GeneratedInjector {
  /**
   * Fills the fragment's injectable fields from what the fragment component provides.
   */
  void injectAccountProfileUpdateNameFragment(
      AccountProfileUpdateNameFragment accountProfileUpdateNameFragment);
}
