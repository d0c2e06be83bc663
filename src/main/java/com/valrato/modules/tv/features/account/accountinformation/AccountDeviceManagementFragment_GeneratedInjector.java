/*
 * Hilt entry point for AccountDeviceManagementFragment in FragmentComponent; the component
 * implements its inject method, which supplies the fragment's injected fields when called with it.
 */
package com.valrato.modules.tv.features.account.accountinformation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountDeviceManagementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountDeviceManagementFragment_GeneratedInjector {
  void injectAccountDeviceManagementFragment(
      AccountDeviceManagementFragment accountDeviceManagementFragment);
}
