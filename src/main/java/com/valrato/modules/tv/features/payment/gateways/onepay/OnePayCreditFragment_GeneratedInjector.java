/*
 * Hilt entry point installed in the fragment component. Hilt_OnePayCreditFragment.inject casts the
 * component to it to fill an OnePayCreditFragment's fields.
 */
package com.valrato.modules.tv.features.payment.gateways.onepay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OnePayCreditFragment.class
)
public interface OnePayCreditFragment_GeneratedInjector {
  void injectOnePayCreditFragment(OnePayCreditFragment onePayCreditFragment);
}
