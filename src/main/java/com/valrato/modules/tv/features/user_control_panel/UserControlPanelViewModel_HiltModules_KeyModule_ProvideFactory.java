/*
 * Supplies KeyModule's marker value as a Factory<Boolean>, delegating to KeyModule.provide() and
 * reusing one stateless instance for every caller.
 */
package com.valrato.modules.tv.features.user_control_panel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserControlPanelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the shared instance; the holder class is loaded only on first access, so creation is
   * lazy without locking.
   */
  public static UserControlPanelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path so callers can get the value without any factory instance.
   */
  public static boolean provide() {
    return UserControlPanelViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final UserControlPanelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserControlPanelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
