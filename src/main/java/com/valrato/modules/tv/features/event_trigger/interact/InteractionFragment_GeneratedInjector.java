/*
 * Hilt entry point in the fragment component; Hilt_InteractionFragment.inject() casts the
 * generated component to it to fill an InteractionFragment's fields.
 */
package com.valrato.modules.tv.features.event_trigger.interact;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InteractionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InteractionFragment_GeneratedInjector {
  void injectInteractionFragment(InteractionFragment interactionFragment);
}
