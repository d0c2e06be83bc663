/*
 * Declares the entry point that the fragment-level Hilt component implements, so that
 * Hilt_SmsConsumptionFragment.inject can inject a SmsConsumptionFragment by calling
 * injectSmsConsumptionFragment.
 */
package com.valrato.modules.tv.features.payment.gateways.smsconsumption;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SmsConsumptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SmsConsumptionFragment_GeneratedInjector {
  void injectSmsConsumptionFragment(SmsConsumptionFragment fragment);
}
