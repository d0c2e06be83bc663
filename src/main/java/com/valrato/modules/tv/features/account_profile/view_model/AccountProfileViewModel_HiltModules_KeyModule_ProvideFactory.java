/*
 * Provides the Boolean for the key set entry: get() and provide() both return the KeyModule value,
 * true, and create() hands out one shared factory.
 */
package com.valrato.modules.tv.features.account_profile.view_model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AccountProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's INSTANCE is created when the holder class is first initialised, on the first
   * create() call. Every later call reuses it, since the factory has no state.
   */
  public static final class InstanceHolder {
    public static final AccountProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
