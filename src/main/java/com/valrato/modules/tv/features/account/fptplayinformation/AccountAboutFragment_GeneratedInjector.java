/*
 * Entry point in FragmentComponent. Hilt_AccountAboutFragment.inject() casts its fragment's
 * component to this type and calls it once to fill that fragment's injected fields.
 */
package com.valrato.modules.tv.features.account.fptplayinformation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AccountAboutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountAboutFragment_GeneratedInjector {
  void injectAccountAboutFragment(AccountAboutFragment accountAboutFragment);
}
