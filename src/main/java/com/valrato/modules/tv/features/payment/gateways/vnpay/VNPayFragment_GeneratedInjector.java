/*
 * Entry point installed in the fragment component; inject() casts the component to it to inject a
 * VNPayFragment's fields.
 */
package com.valrato.modules.tv.features.payment.gateways.vnpay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VNPayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VNPayFragment_GeneratedInjector {
  void injectVNPayFragment(VNPayFragment vnPayFragment);
}
