/*
 * Declares the fragment-component entry point through which Hilt_PaymentDcbInputOTPDialogFragment
 * injects a PaymentDcbInputOTPDialogFragment after casting the component it gets from the holder.
 */
package com.valrato.modules.tv.features.payment.gateways.dcb;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentDcbInputOTPDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentDcbInputOTPDialogFragment_GeneratedInjector {
  void injectPaymentDcbInputOTPDialogFragment(
      PaymentDcbInputOTPDialogFragment paymentDcbInputOTPDialogFragment);
}
