/*
 * Declares the injection method for AirpayFragment, installed in FragmentComponent.
 * Hilt_AirpayFragment casts its component to this type to call it.
 */
package com.valrato.modules.tv.features.payment.gateways.airpay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AirpayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AirpayFragment_GeneratedInjector {
    void injectAirpayFragment(AirpayFragment airpayFragment);
}
