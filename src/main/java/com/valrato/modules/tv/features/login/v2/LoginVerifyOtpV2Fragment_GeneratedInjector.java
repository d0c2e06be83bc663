/*
 * Declares the entry point through which the fragment component injects a
 * LoginVerifyOtpV2Fragment's dependencies. Installing it in FragmentComponent makes that component
 * implement the method.
 */
package com.valrato.modules.tv.features.login.v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginVerifyOtpV2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginVerifyOtpV2Fragment_GeneratedInjector {
  void injectLoginVerifyOtpV2Fragment(LoginVerifyOtpV2Fragment loginVerifyOtpV2Fragment);
}
