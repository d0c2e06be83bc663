/*
 * Registers SettingVerifyOtpV2ViewModel with Hilt through two maps keyed by the view model class.
 * BindsModule maps the class to the view model as a ViewModel in the view-model component.
 * KeyModule marks the class in the key set held in the activity-retained component.
 */
package com.valrato.modules.tv.features.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = SettingVerifyOtpV2ViewModel.class
)
public final class SettingVerifyOtpV2ViewModel_HiltModules {
  /**
   * Binds the view model into Hilt's view-model map, so a lookup by this class returns an instance
   * built by SettingVerifyOtpV2ViewModel_Factory.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SettingVerifyOtpV2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingVerifyOtpV2ViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SettingVerifyOtpV2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the presence of the class key in the key set matters.
      return true;
    }
  }
}
