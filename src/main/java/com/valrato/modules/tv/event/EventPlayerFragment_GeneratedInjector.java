/*
 * Declares the Hilt entry point in the fragment component that the component uses to fill an
 * EventPlayerFragment's injected fields.
 */
package com.valrato.modules.tv.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventPlayerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventPlayerFragment_GeneratedInjector {
  void injectEventPlayerFragment(EventPlayerFragment eventPlayerFragment);
}
