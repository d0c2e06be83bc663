/*
 * Hilt entry point in the fragment component that Hilt_EventDisplayFragment.inject() casts to, so
 * it can fill an EventDisplayFragment's fields.
 */
package com.valrato.modules.tv.features.event_trigger.events;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventDisplayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventDisplayFragment_GeneratedInjector {
  void injectEventDisplayFragment(EventDisplayFragment eventDisplayFragment);
}
