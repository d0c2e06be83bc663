/*
 * Names SettingVerifyOtpV2ViewModel as a lazy map key. The string holds its fully qualified class
 * name, and the @KeepFieldType field keeps that type referenced.
 */
package com.valrato.modules.tv.features.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingVerifyOtpV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static SettingVerifyOtpV2ViewModel viewModel;

  public static String lazyClassKeyName = "com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel";
}
