/*
 * Supplies the constant true for the view model key set entry by delegating to KeyModule.provide.
 * One shared factory instance serves every request, because the factory holds no state.
 */
package com.valrato.modules.tv.features.login.v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LoginV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the single shared instance. The Java class loader creates it only when InstanceHolder
   * is first accessed, which is the first call here.
   */
  public static LoginV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginV2ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nesting the instance in its own holder class delays creating it until it is first needed and
   * makes creation thread-safe through class initialization.
   */
  public static final class InstanceHolder {
    public static final LoginV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
