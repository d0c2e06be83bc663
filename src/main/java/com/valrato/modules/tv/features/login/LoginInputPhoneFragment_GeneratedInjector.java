/*
 * Declares the Hilt entry point for the fragment component, whose single method lets a
 * LoginInputPhoneFragment ask that component to fill its injected fields.
 */
package com.valrato.modules.tv.features.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginInputPhoneFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginInputPhoneFragment_GeneratedInjector {
  void injectLoginInputPhoneFragment(LoginInputPhoneFragment loginInputPhoneFragment);
}
