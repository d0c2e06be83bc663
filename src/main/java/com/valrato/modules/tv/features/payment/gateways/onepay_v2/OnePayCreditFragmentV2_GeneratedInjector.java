/*
 * Hilt entry point in the fragment component. Hilt_OnePayCreditFragmentV2.inject casts the
 * component to this interface to fill an OnePayCreditFragmentV2's fields.
 */
package com.valrato.modules.tv.features.payment.gateways.onepay_v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OnePayCreditFragmentV2.class
)
public interface OnePayCreditFragmentV2_GeneratedInjector {
  void injectOnePayCreditFragmentV2(OnePayCreditFragmentV2 onePayCreditFragmentV2);
}
