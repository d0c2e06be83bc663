/*
 * Declares the Hilt entry point in the fragment component through which PairingDeviceFragment has
 * its fields filled by that component.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PairingDeviceFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PairingDeviceFragment_GeneratedInjector {
  void injectPairingDeviceFragment(PairingDeviceFragment pairingDeviceFragment);
}
