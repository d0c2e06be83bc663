/*
 * Dagger-generated factory that builds a SubscribeTopicManager from SharedPreferences and a
 * DeviceIdHelper. It resolves both providers on each get call and passes them to newInstance in
 * constructor order.
 */
package com.valrato.modules.tv.handler.limit_ccu;

import com.valrato.modules.tv.util.DeviceIdHelper;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded for the component to apply. This class itself builds a new manager
 * on every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SubscribeTopicManager_Factory implements Factory<SubscribeTopicManager> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<DeviceIdHelper> deviceIdHelperProvider;

  public SubscribeTopicManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceIdHelper> deviceIdHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceIdHelperProvider = deviceIdHelperProvider;
  }

  /**
   * Preferences are resolved before the device id helper, matching the constructor's parameter
   * order.
   */
  @Override
  public SubscribeTopicManager get() {
    return newInstance(sharedPreferencesProvider.get(), deviceIdHelperProvider.get());
  }

  public static SubscribeTopicManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceIdHelper> deviceIdHelperProvider) {
    return new SubscribeTopicManager_Factory(sharedPreferencesProvider, deviceIdHelperProvider);
  }

  public static SubscribeTopicManager newInstance(SharedPreferences sharedPreferences,
      DeviceIdHelper deviceIdHelper) {
    return new SubscribeTopicManager(sharedPreferences, deviceIdHelper);
  }
}
