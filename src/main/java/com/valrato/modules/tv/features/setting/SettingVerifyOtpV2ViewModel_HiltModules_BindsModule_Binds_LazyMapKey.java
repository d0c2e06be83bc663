/*
 * Holds the fully qualified class name used as the lazy map key for the view model binding. The
 * viewModelType field ties that name to the actual class type.
 */
package com.valrato.modules.tv.features.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingVerifyOtpV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; its declared type is what keeps SettingVerifyOtpV2ViewModel associated with
   * lazyClassKeyName.
   */
  @KeepFieldType
  public static SettingVerifyOtpV2ViewModel viewModelType;

  public static String lazyClassKeyName =
      "com.valrato.modules.tv.features.setting.SettingVerifyOtpV2ViewModel";
}
