/*
 * Hilt FragmentComponent entry point. Hilt_LoginInputPhoneV2Fragment.inject casts the component to
 * this interface to fill a LoginInputPhoneV2Fragment's injected members.
 */
package com.valrato.modules.tv.features.login.v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LoginInputPhoneV2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginInputPhoneV2Fragment_GeneratedInjector {
  void injectLoginInputPhoneV2Fragment(LoginInputPhoneV2Fragment loginInputPhoneV2Fragment);
}
