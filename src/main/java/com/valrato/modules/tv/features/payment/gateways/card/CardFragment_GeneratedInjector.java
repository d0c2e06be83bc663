/*
 * Declares the entry point that the fragment-scoped Hilt component implements, so
 * Hilt_CardFragment can cast its component to it and inject a CardFragment.
 */
package com.valrato.modules.tv.features.payment.gateways.card;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CardFragment_GeneratedInjector {
  void injectCardFragment(CardFragment cardFragment);
}
