/*
 * Declares the entry point that the fragment-level Hilt component implements, so that a
 * PostpaidMenuFragment can be injected by calling injectPostpaidMenuFragment on that component.
 */
package com.valrato.modules.tv.features.payment.gateways.postpaid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PostpaidMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PostpaidMenuFragment_GeneratedInjector {
  void injectPostpaidMenuFragment(PostpaidMenuFragment fragment);
}
