/*
 * Hilt entry point on the fragment component; Hilt_FPTPayFragment casts the component to this
 * interface and calls injectFPTPayFragment to fill FPTPayFragment's injected members.
 */
package com.valrato.modules.tv.features.payment.gateways.fptpay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = FPTPayFragment.class
)
public interface FPTPayFragment_GeneratedInjector {
  void injectFPTPayFragment(FPTPayFragment fPTPayFragment);
}
