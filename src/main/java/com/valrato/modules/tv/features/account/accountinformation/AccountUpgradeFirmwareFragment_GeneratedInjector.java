/*
 * Declares the Hilt entry point for AccountUpgradeFirmwareFragment, installed in
 * FragmentComponent; the component implements its method to fill the fragment's injected fields.
 */
package com.valrato.modules.tv.features.account.accountinformation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountUpgradeFirmwareFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountUpgradeFirmwareFragment_GeneratedInjector {
  void injectAccountUpgradeFirmwareFragment(
      AccountUpgradeFirmwareFragment accountUpgradeFirmwareFragment);
}
