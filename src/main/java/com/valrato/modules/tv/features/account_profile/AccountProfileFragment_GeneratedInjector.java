/*
 * Hilt entry point installed in the fragment component, letting that component inject an
 * AccountProfileFragment.
 */
package com.valrato.modules.tv.features.account_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountProfileFragment_GeneratedInjector {
  /**
   * Implemented by the generated component; calling it fills the fragment's injected fields.
   */
  void injectAccountProfileFragment(AccountProfileFragment accountProfileFragment);
}
