/*
 * Hilt entry point in FragmentComponent. Hilt_LoginQueueInformationFragment.inject calls its one
 * method, through a cast of the component, to fill a LoginQueueInformationFragment's members.
 */
package com.valrato.modules.tv.features.login.v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LoginQueueInformationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginQueueInformationFragment_GeneratedInjector {
  void injectLoginQueueInformationFragment(LoginQueueInformationFragment loginQueueInformationFragment);
}
