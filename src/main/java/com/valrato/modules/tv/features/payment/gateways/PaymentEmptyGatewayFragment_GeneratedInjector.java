/*
 * Declares the method the fragment component uses to inject a PaymentEmptyGatewayFragment.
 * Hilt_PaymentEmptyGatewayFragment casts its component to this type inside inject.
 */
package com.valrato.modules.tv.features.payment.gateways;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PaymentEmptyGatewayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentEmptyGatewayFragment_GeneratedInjector {
    void injectPaymentEmptyGatewayFragment(PaymentEmptyGatewayFragment paymentEmptyGatewayFragment);
}
