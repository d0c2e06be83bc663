/*
 * Hilt entry point installed in FragmentComponent. Its single method is how the generated fragment
 * component injects a SoftwareInformationFragment.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SoftwareInformationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SoftwareInformationFragment_GeneratedInjector {
  void injectSoftwareInformationFragment(SoftwareInformationFragment softwareInformationFragment);
}
