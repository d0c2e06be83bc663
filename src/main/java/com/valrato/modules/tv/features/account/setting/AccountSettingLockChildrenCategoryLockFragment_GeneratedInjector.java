/*
 * Gives the category-lock fragment an injection entry point in Hilt's fragment component;
 * Hilt_AccountSettingLockChildrenCategoryLockFragment reaches it by casting its component and
 * calls it once, during onAttach.
 */
package com.valrato.modules.tv.features.account.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountSettingLockChildrenCategoryLockFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountSettingLockChildrenCategoryLockFragment_GeneratedInjector {
  void injectAccountSettingLockChildrenCategoryLockFragment(
      AccountSettingLockChildrenCategoryLockFragment accountSettingLockChildrenCategoryLockFragment);
}
