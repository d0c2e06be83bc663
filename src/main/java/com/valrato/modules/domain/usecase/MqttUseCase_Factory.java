/*
 * Supplies MqttUseCase objects to Dagger's object graph from two providers, one for the MQTT
 * config use case and one for the token refresh time use case. create wraps the constructor, get()
 * pulls a value from both providers, and newInstance calls the MqttUseCase constructor with them.
 */
package com.valrato.modules.domain.usecase;

import com.valrato.modules.domain.usecase.mqtt.GetMqttConfigUseCase;
import com.valrato.modules.domain.usecase.mqtt.GetTimeToRefreshMqttTokenUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MqttUseCase_Factory implements Factory<MqttUseCase> {
  /**
   * Final fields set once in the constructor and never changed, declared in the same order as the
   * MqttUseCase constructor parameters.
   */
  private final Provider<GetMqttConfigUseCase> getMqttConfigUseCaseProvider;

  private final Provider<GetTimeToRefreshMqttTokenUseCase> getTimeToRefreshMqttTokenUseCaseProvider;

  public MqttUseCase_Factory(Provider<GetMqttConfigUseCase> getMqttConfigUseCaseProvider,
      Provider<GetTimeToRefreshMqttTokenUseCase> getTimeToRefreshMqttTokenUseCaseProvider) {
    this.getMqttConfigUseCaseProvider = getMqttConfigUseCaseProvider;
    this.getTimeToRefreshMqttTokenUseCaseProvider = getTimeToRefreshMqttTokenUseCaseProvider;
  }

  @Override
  public MqttUseCase get() {
    // The config provider is asked before the refresh time provider, and each call returns a new
    // MqttUseCase.
    return newInstance(getMqttConfigUseCaseProvider.get(), getTimeToRefreshMqttTokenUseCaseProvider.get());
  }

  public static MqttUseCase_Factory create(
      Provider<GetMqttConfigUseCase> getMqttConfigUseCaseProvider,
      Provider<GetTimeToRefreshMqttTokenUseCase> getTimeToRefreshMqttTokenUseCaseProvider) {
    return new MqttUseCase_Factory(getMqttConfigUseCaseProvider, getTimeToRefreshMqttTokenUseCaseProvider);
  }

  /**
   * Lets callers build MqttUseCase from use cases they already hold, without going through the
   * providers.
   */
  public static MqttUseCase newInstance(GetMqttConfigUseCase getMqttConfigUseCase,
      GetTimeToRefreshMqttTokenUseCase getTimeToRefreshMqttTokenUseCase) {
    return new MqttUseCase(getMqttConfigUseCase, getTimeToRefreshMqttTokenUseCase);
  }
}
