/*
 * Declares the one method the FragmentComponent must expose, so a component cast to this type can
 * inject an AccountUserInforFragment.
 */
package com.valrato.modules.tv.features.account.accountinformation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountUserInforFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface AccountUserInforFragment_GeneratedInjector {
  // Takes the fragment and writes its dependencies directly into it; it returns nothing.
  void injectAccountUserInforFragment(AccountUserInforFragment accountUserInforFragment);
}
