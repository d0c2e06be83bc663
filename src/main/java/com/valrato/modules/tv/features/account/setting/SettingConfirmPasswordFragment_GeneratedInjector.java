/*
 * Entry point in Hilt's fragment component with one method that injects the confirm-password
 * fragment, called once by that fragment's Hilt base class on attach.
 */
package com.valrato.modules.tv.features.account.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingConfirmPasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingConfirmPasswordFragment_GeneratedInjector {
  void injectSettingConfirmPasswordFragment(SettingConfirmPasswordFragment settingConfirmPasswordFragment);
}
