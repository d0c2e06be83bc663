/*
 * Hilt entry point on the fragment component; Hilt_FoxpayPciDssFragment casts the component to
 * this interface and calls injectFoxpayPciDssFragment to fill FoxpayPciDssFragment's injected
 * members.
 */
package com.valrato.modules.tv.features.payment.gateways.foxpay_pci_dss;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = FoxpayPciDssFragment.class
)
public interface FoxpayPciDssFragment_GeneratedInjector {
  void injectFoxpayPciDssFragment(FoxpayPciDssFragment foxpayPciDssFragment);
}
