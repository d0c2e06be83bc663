/*
 * Entry point installed in Hilt's FragmentComponent. Its single method performs member injection
 * for a LoginOverDeviceV2Fragment when called from Hilt_LoginOverDeviceV2Fragment.inject.
 */
package com.valrato.modules.tv.features.login.v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LoginOverDeviceV2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginOverDeviceV2Fragment_GeneratedInjector {
  void injectLoginOverDeviceV2Fragment(LoginOverDeviceV2Fragment loginOverDeviceV2Fragment);
}
