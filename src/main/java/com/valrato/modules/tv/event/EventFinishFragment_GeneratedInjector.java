/*
 * Declares the Hilt entry point in the fragment component through which an EventFinishFragment's
 * injected fields are filled by the component.
 */
package com.valrato.modules.tv.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventFinishFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventFinishFragment_GeneratedInjector {
  void injectEventFinishFragment(EventFinishFragment eventFinishFragment);
}
