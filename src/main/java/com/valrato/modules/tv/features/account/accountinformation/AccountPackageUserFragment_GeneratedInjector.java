/*
 * Hilt entry point installed in FragmentComponent through which the fragment component fills the
 * injected fields of an AccountPackageUserFragment.
 */
package com.valrato.modules.tv.features.account.accountinformation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountPackageUserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountPackageUserFragment_GeneratedInjector {
  void injectAccountPackageUserFragment(AccountPackageUserFragment accountPackageUserFragment);
}
