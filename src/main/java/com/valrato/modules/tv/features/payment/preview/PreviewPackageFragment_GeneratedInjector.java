/*
 * Entry point installed in the fragment component; its single method fills a
 * PreviewPackageFragment's injectable fields, including those declared on IFragment.
 */
package com.valrato.modules.tv.features.payment.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PreviewPackageFragment.class
)
public interface PreviewPackageFragment_GeneratedInjector {
  void injectPreviewPackageFragment(PreviewPackageFragment previewPackageFragment);
}
