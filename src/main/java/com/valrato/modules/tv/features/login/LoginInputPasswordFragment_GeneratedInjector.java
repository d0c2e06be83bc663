package com.valrato.modules.tv.features.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so that component can be cast to this type to inject
 * LoginInputPasswordFragment.
 */
@OriginatingElement(
    topLevelClass = LoginInputPasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginInputPasswordFragment_GeneratedInjector {
  void injectLoginInputPasswordFragment(LoginInputPasswordFragment loginInputPasswordFragment);
}
