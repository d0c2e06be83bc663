/*
 * Declares the Hilt entry point, installed in the fragment component, that injects an
 * AccountPairingDeviceByCodeFragment. Hilt_AccountPairingDeviceByCodeFragment.inject casts its
 * component to this interface to call it.
 */
package com.valrato.modules.tv.features.account.pairing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountPairingDeviceByCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountPairingDeviceByCodeFragment_GeneratedInjector {
  void injectAccountPairingDeviceByCodeFragment(
      AccountPairingDeviceByCodeFragment accountPairingDeviceByCodeFragment);
}
