/*
 * Declares the entry point installed in the fragment component. Hilt_DCBInputPhoneFragment casts
 * its component to this type to inject a DCBInputPhoneFragment.
 */
package com.valrato.modules.tv.features.payment.gateways.dcb;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DCBInputPhoneFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DCBInputPhoneFragment_GeneratedInjector {
  void injectDCBInputPhoneFragment(DCBInputPhoneFragment dCBInputPhoneFragment);
}
