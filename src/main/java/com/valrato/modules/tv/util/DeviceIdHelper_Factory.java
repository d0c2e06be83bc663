/*
 * Dagger factory that builds a DeviceIdHelper from a shared-preferences provider and a platform
 * provider. get pulls one value from each provider and hands both to newInstance; create only
 * stores the two providers and resolves nothing.
 */
package com.valrato.modules.tv.util;

import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceIdHelper_Factory implements Factory<DeviceIdHelper> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Platform> platformProvider;

  public DeviceIdHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Platform> platformProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public DeviceIdHelper get() {
    // Both providers are asked again on every call, so each get builds a new DeviceIdHelper even
    // when the providers hand back shared dependencies.
    return newInstance(sharedPreferencesProvider.get(), platformProvider.get());
  }

  public static DeviceIdHelper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Platform> platformProvider) {
    return new DeviceIdHelper_Factory(sharedPreferencesProvider, platformProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold both dependencies.
   */
  public static DeviceIdHelper newInstance(SharedPreferences sharedPreferences,
      Platform platform) {
    return new DeviceIdHelper(sharedPreferences, platform);
  }
}
