/*
 * Declares the entry point, installed in Hilt's fragment component, through which the age-lock
 * fragment's base class asks that component to fill the fragment's injected fields.
 */
package com.valrato.modules.tv.features.account.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountSettingLockChildrenAgeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountSettingLockChildrenAgeFragment_GeneratedInjector {
  void injectAccountSettingLockChildrenAgeFragment(
      AccountSettingLockChildrenAgeFragment accountSettingLockChildrenAgeFragment);
}
