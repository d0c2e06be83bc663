/*
 * Hilt entry point on the fragment component; Hilt_GrabPayFragment casts the component to this
 * interface and calls injectGrabPayFragment to fill GrabPayFragment's members.
 */
package com.valrato.modules.tv.features.payment.gateways.grab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = GrabPayFragment.class
)
public interface GrabPayFragment_GeneratedInjector {
  void injectGrabPayFragment(GrabPayFragment grabPayFragment);
}
