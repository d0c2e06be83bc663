/*
 * Declares the Hilt entry point, installed in the fragment component, that lets
 * PackageRenewalFragment request injection of its fields from that component.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PackageRenewalFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PackageRenewalFragment_GeneratedInjector {
  void injectPackageRenewalFragment(PackageRenewalFragment packageRenewalFragment);
}
