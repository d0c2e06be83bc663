/*
 * Declares the Hilt entry point, installed in the fragment component, whose method fills the
 * injected fields of a LoginVerifyOtpFragment.
 */
package com.valrato.modules.tv.features.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginVerifyOtpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginVerifyOtpFragment_GeneratedInjector {
  void injectLoginVerifyOtpFragment(LoginVerifyOtpFragment loginVerifyOtpFragment);
}
