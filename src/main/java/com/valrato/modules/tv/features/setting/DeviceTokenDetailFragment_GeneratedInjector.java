/*
 * Declares the entry point, installed in Hilt's FragmentComponent, that the fragment component
 * implements to inject a DeviceTokenDetailFragment through injectDeviceTokenDetailFragment.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeviceTokenDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeviceTokenDetailFragment_GeneratedInjector {
  void injectDeviceTokenDetailFragment(DeviceTokenDetailFragment deviceTokenDetailFragment);
}
