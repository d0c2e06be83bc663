/*
 * Entry point, installed in the fragment component, whose one method injects the fields of a given
 * LoginBlankFragment; @OriginatingElement ties it to that class.
 */
package com.valrato.modules.tv.features.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginBlankFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginBlankFragment_GeneratedInjector {
  void injectLoginBlankFragment(LoginBlankFragment loginBlankFragment);
}
