/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * LoginOverDeviceFragment gets its injected fields filled.
 */
package com.valrato.modules.tv.features.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginOverDeviceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginOverDeviceFragment_GeneratedInjector {
  void injectLoginOverDeviceFragment(LoginOverDeviceFragment loginOverDeviceFragment);
}
