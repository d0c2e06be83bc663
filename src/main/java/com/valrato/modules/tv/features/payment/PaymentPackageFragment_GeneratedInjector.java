/*
 * Hilt entry point in the fragment component. Hilt_PaymentPackageFragment.inject casts
 * generatedComponent() to this interface and calls it to fill the fragment's fields.
 */
package com.valrato.modules.tv.features.payment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PaymentPackageFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PaymentPackageFragment_GeneratedInjector {
  void injectPaymentPackageFragment(PaymentPackageFragment paymentPackageFragment);
}
