/*
 * Hilt entry point installed in the fragment component; Hilt_VodDetailFragment casts its component
 * to this and calls the single method to inject the fragment.
 */
package com.valrato.modules.tv.vod;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VodDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VodDetailFragment_GeneratedInjector {
  void injectVodDetailFragment(VodDetailFragment vodDetailFragment);
}
