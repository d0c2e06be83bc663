/*
 * Hilt entry point installed in FragmentComponent. Casting the fragment component to this
 * interface lets callers inject an AccountProfileUpdateAvatarFragment.
 */
package com.valrato.modules.tv.features.account_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountProfileUpdateAvatarFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountProfileUpdateAvatarFragment_GeneratedInjector {
  /**
   * Populates the fragment's injectable fields using the fragment component's bindings.
   */
  void injectAccountProfileUpdateAvatarFragment(
      AccountProfileUpdateAvatarFragment accountProfileUpdateAvatarFragment);
}
