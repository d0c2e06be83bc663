/*
 * Hilt entry point on the fragment component; Hilt_FoxpayFragment casts the component to this
 * interface and calls injectFoxpayFragment to fill FoxpayFragment's injected members.
 */
package com.valrato.modules.tv.features.payment.gateways.foxpay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = FoxpayFragment.class
)
public interface FoxpayFragment_GeneratedInjector {
  void injectFoxpayFragment(FoxpayFragment foxpayFragment);
}
