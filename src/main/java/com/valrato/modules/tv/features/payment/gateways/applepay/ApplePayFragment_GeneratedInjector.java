/*
 * Declares the method the fragment component uses to inject an ApplePayFragment.
 * Hilt_ApplePayFragment's inject casts the component to this type.
 */
package com.valrato.modules.tv.features.payment.gateways.applepay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ApplePayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ApplePayFragment_GeneratedInjector {
    void injectApplePayFragment(ApplePayFragment applePayFragment);
}
