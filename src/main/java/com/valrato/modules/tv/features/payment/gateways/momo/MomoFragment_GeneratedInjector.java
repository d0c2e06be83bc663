/*
 * Hilt entry point in the fragment component. Hilt_MomoFragment.inject casts its component to this
 * interface to fill a MomoFragment's fields.
 */
package com.valrato.modules.tv.features.payment.gateways.momo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MomoFragment.class
)
public interface MomoFragment_GeneratedInjector {
  void injectMomoFragment(MomoFragment momoFragment);
}
