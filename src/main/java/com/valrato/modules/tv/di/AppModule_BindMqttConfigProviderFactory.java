/*
 * Dagger factory that supplies an MqttConfigProvider built from SharedPreferences and Platform
 * through AppModule.INSTANCE.bindMqttConfigProvider. The binding is unscoped according to its
 * empty ScopeMetadata, and the factory keeps nothing between calls, so each get() fetches both
 * inputs and produces a new provider object.
 */
package com.valrato.modules.tv.di;

import com.valrato.modules.ping_ccu.api.MqttConfigProvider;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_BindMqttConfigProviderFactory implements Factory<MqttConfigProvider> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Platform> platformProvider;

  public AppModule_BindMqttConfigProviderFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Platform> platformProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public MqttConfigProvider get() {
    return bindMqttConfigProvider(sharedPreferencesProvider.get(), platformProvider.get());
  }

  public static AppModule_BindMqttConfigProviderFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Platform> platformProvider) {
    return new AppModule_BindMqttConfigProviderFactory(sharedPreferencesProvider, platformProvider);
  }

  /**
   * Static helper that get() calls after resolving both providers; checkNotNullFromProvides throws
   * a NullPointerException if the module returns null.
   */
  public static MqttConfigProvider bindMqttConfigProvider(SharedPreferences sharedPreferences,
      Platform platform) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindMqttConfigProvider(sharedPreferences, platform));
  }
}
