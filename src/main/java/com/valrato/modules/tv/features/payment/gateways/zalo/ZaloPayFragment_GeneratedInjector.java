/*
 * Entry point installed in the fragment component; calling injectZaloPayFragment on that component
 * fills the injectable fields of the given ZaloPayFragment.
 */
package com.valrato.modules.tv.features.payment.gateways.zalo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ZaloPayFragment.class
)
public interface ZaloPayFragment_GeneratedInjector {
  void injectZaloPayFragment(ZaloPayFragment zaloPayFragment);
}
