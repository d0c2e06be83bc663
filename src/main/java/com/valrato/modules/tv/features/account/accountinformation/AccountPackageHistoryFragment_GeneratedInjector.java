/*
 * Hilt entry point for AccountPackageHistoryFragment, installed in FragmentComponent; calling its
 * one method on the component fills that fragment's injected fields.
 */
package com.valrato.modules.tv.features.account.accountinformation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountPackageHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountPackageHistoryFragment_GeneratedInjector {
  void injectAccountPackageHistoryFragment(
      AccountPackageHistoryFragment accountPackageHistoryFragment);
}
