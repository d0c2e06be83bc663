/*
 * Declares the fragment-component entry point that fills a PaymentRouterFragment's fields.
 * Hilt_PaymentRouterFragment.inject() casts the component to it and passes the fragment in.
 */
package com.valrato.modules.tv.features.payment_v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentRouterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentRouterFragment_GeneratedInjector {
  void injectPaymentRouterFragment(PaymentRouterFragment paymentRouterFragment);
}
