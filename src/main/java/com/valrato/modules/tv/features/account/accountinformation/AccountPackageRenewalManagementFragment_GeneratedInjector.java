/*
 * Declares the Hilt entry point in FragmentComponent for AccountPackageRenewalManagementFragment;
 * the fragment component implements the inject method, which fills the fragment's injected fields
 * when given an instance.
 */
package com.valrato.modules.tv.features.account.accountinformation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountPackageRenewalManagementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountPackageRenewalManagementFragment_GeneratedInjector {
  void injectAccountPackageRenewalManagementFragment(
      AccountPackageRenewalManagementFragment accountPackageRenewalManagementFragment);
}
