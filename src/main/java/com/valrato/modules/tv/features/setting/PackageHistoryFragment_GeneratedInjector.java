/*
 * Hilt entry point installed in FragmentComponent. Casting a fragment's component to this
 * interface and calling its single method fills a PackageHistoryFragment's fields.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PackageHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PackageHistoryFragment_GeneratedInjector {
  void injectPackageHistoryFragment(PackageHistoryFragment packageHistoryFragment);
}
