/*
 * Declares the Hilt entry point for AccountChangePasswordFragment, installed in FragmentComponent;
 * the component implements its one method, which fills the fragment's injected fields.
 */
package com.valrato.modules.tv.features.account.accountinformation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountChangePasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountChangePasswordFragment_GeneratedInjector {
  void injectAccountChangePasswordFragment(AccountChangePasswordFragment accountChangePasswordFragment);
}
