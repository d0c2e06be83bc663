/*
 * Declares the fragment-component entry point that fills a PaymentFragment's fields.
 * Hilt_PaymentFragment.inject() reaches it by casting the component and passes the fragment in.
 */
package com.valrato.modules.tv.features.payment_v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
