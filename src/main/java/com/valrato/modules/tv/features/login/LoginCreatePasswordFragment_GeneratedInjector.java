/*
 * Entry point, installed in the fragment component, whose single method injects the fields of a
 * LoginCreatePasswordFragment; @OriginatingElement links it to that class.
 */
package com.valrato.modules.tv.features.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginCreatePasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginCreatePasswordFragment_GeneratedInjector {
  void injectLoginCreatePasswordFragment(LoginCreatePasswordFragment loginCreatePasswordFragment);
}
