/*
 * Creates GetTimeToRefreshMqttTokenUseCase objects from a single SharedPreferences provider: get()
 * reads the provider and passes the value to newInstance, which runs the use case constructor. It
 * is the only factory here without a CoroutineDispatcher dependency.
 */
package com.valrato.modules.domain.usecase.mqtt;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTimeToRefreshMqttTokenUseCase_Factory implements Factory<GetTimeToRefreshMqttTokenUseCase> {
  /**
   * Only dependency; the use case receives nothing else.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetTimeToRefreshMqttTokenUseCase_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetTimeToRefreshMqttTokenUseCase get() {
    // Reads the provider on each call, so each get() builds a fresh use case.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static GetTimeToRefreshMqttTokenUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetTimeToRefreshMqttTokenUseCase_Factory(sharedPreferencesProvider);
  }

  public static GetTimeToRefreshMqttTokenUseCase newInstance(
      SharedPreferences sharedPreferences) {
    return new GetTimeToRefreshMqttTokenUseCase(sharedPreferences);
  }
}
