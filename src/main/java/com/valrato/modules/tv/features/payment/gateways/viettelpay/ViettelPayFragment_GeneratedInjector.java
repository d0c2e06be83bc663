/*
 * Entry point installed in the fragment component; inject() casts the component to this type to
 * inject a ViettelPayFragment's fields.
 */
package com.valrato.modules.tv.features.payment.gateways.viettelpay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ViettelPayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ViettelPayFragment_GeneratedInjector {
  void injectViettelPayFragment(ViettelPayFragment viettelPayFragment);
}
