/*
 * Declares a Hilt entry point in the fragment component that the component uses to inject the
 * members of a GoogleSearchFragment instance.
 */
package com.valrato.modules.tv.features.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GoogleSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GoogleSearchFragment_GeneratedInjector {
  void injectGoogleSearchFragment(GoogleSearchFragment googleSearchFragment);
}
