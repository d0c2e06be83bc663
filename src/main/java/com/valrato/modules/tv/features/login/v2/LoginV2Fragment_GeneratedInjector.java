/*
 * FragmentComponent entry point for Hilt. Hilt_LoginV2Fragment.inject reaches its one method by
 * casting the component, which injects a LoginV2Fragment's members.
 */
package com.valrato.modules.tv.features.login.v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LoginV2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginV2Fragment_GeneratedInjector {
  void injectLoginV2Fragment(LoginV2Fragment loginV2Fragment);
}
