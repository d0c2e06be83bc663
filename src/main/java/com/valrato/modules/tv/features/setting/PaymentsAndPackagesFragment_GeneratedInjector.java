/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * PaymentsAndPackagesFragment has its injected fields supplied by that component.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PaymentsAndPackagesFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentsAndPackagesFragment_GeneratedInjector {
  void injectPaymentsAndPackagesFragment(PaymentsAndPackagesFragment paymentsAndPackagesFragment);
}
