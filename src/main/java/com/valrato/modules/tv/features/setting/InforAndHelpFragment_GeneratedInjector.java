/*
 * Hilt entry point in FragmentComponent. A caller casts the fragment's component to this interface
 * and calls its single method to fill an InforAndHelpFragment's fields.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InforAndHelpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InforAndHelpFragment_GeneratedInjector {
  void injectInforAndHelpFragment(InforAndHelpFragment inforAndHelpFragment);
}
