/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * PackageRenewalDetailFragment asks that component to fill its injected fields.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PackageRenewalDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PackageRenewalDetailFragment_GeneratedInjector {
  void injectPackageRenewalDetailFragment(PackageRenewalDetailFragment packageRenewalDetailFragment);
}
