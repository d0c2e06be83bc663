/*
 * Supplies the key-set entry for SettingVerifyOtpV2ViewModel. get() delegates to
 * KeyModule.provide, which always returns true. The factory holds no state, so a single shared
 * instance serves every caller.
 */
package com.valrato.modules.tv.features.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingVerifyOtpV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the one instance created in InstanceHolder instead of allocating a new factory on each
   * call.
   */
  public static SettingVerifyOtpV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingVerifyOtpV2ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers creating INSTANCE until create() first touches it, with class
   * initialization making that creation happen once.
   */
  public static final class InstanceHolder {
    public static final SettingVerifyOtpV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingVerifyOtpV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
