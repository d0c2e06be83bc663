/*
 * Entry point installed in the fragment component, used by inject() to hand a VietQrFragment to
 * Dagger for member injection.
 */
package com.valrato.modules.tv.features.payment.gateways.vietqr;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VietQrFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VietQrFragment_GeneratedInjector {
  void injectVietQrFragment(VietQrFragment vietQrFragment);
}
