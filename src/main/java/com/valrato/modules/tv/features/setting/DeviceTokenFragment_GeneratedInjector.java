/*
 * Declares the FragmentComponent entry point that Hilt's fragment component implements to inject a
 * DeviceTokenFragment via injectDeviceTokenFragment.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeviceTokenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeviceTokenFragment_GeneratedInjector {
  void injectDeviceTokenFragment(DeviceTokenFragment deviceTokenFragment);
}
