/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method lets that
 * component fill the injectable fields of a given AccountInforFragment.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountInforFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountInforFragment_GeneratedInjector {
  void injectAccountInforFragment(AccountInforFragment accountInforFragment);
}
