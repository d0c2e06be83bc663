/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * SettingVerifyOtpV2Fragment obtains its injected fields from that component.
 */
package com.valrato.modules.tv.features.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingVerifyOtpV2Fragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingVerifyOtpV2Fragment_GeneratedInjector {
  void injectSettingVerifyOtpV2Fragment(SettingVerifyOtpV2Fragment settingVerifyOtpV2Fragment);
}
