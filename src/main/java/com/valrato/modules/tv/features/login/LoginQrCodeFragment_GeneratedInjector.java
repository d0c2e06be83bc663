/*
 * Declares the Hilt entry point, installed in the fragment component, that injects a
 * LoginQrCodeFragment's fields on request.
 */
package com.valrato.modules.tv.features.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginQrCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginQrCodeFragment_GeneratedInjector {
  void injectLoginQrCodeFragment(LoginQrCodeFragment loginQrCodeFragment);
}
