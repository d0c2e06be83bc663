/*
 * Entry point installed in the fragment component. The search fragment's inject casts its
 * component to this interface and calls its single method to fill the fragment's fields.
 */
package com.valrato.modules.tv.features.v2.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchV2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchV2Fragment_GeneratedInjector {
  void injectSearchV2Fragment(SearchV2Fragment searchV2Fragment);
}
