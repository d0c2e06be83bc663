/*
 * Declares the Hilt entry point in the fragment component through which PackageUserFragment has
 * its fields injected by that component.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PackageUserFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PackageUserFragment_GeneratedInjector {
  void injectPackageUserFragment(PackageUserFragment packageUserFragment);
}
