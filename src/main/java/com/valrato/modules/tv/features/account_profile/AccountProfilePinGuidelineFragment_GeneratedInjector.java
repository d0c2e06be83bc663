/*
 * Hilt entry point installed in the fragment component, through which that component injects an
 * AccountProfilePinGuidelineFragment.
 */
package com.valrato.modules.tv.features.account_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountProfilePinGuidelineFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountProfilePinGuidelineFragment_GeneratedInjector {
  /**
   * Implemented by the generated component; calling it with a fragment fills that fragment's
   * injected fields.
   */
  void injectAccountProfilePinGuidelineFragment(
      AccountProfilePinGuidelineFragment accountProfilePinGuidelineFragment);
}
