/*
 * Lets the menu fragment's base class reach its injector: the fragment component implements this
 * method, and the base class calls it once, on first attach.
 */
package com.valrato.modules.tv.features.account.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountSettingLockChildrenMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountSettingLockChildrenMenuFragment_GeneratedInjector {
  void injectAccountSettingLockChildrenMenuFragment(
      AccountSettingLockChildrenMenuFragment accountSettingLockChildrenMenuFragment);
}
