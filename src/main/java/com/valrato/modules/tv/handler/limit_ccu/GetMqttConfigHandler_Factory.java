/*
 * Dagger-generated factory that builds a GetMqttConfigHandler from a single MqttUseCase. The
 * provider is resolved on each get call.
 */
package com.valrato.modules.tv.handler.limit_ccu;

import com.valrato.modules.domain.usecase.MqttUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names no scope and this class caches nothing, so every request gets a new
 * handler.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMqttConfigHandler_Factory implements Factory<GetMqttConfigHandler> {
  public final Provider<MqttUseCase> mqttUseCaseProvider;

  public GetMqttConfigHandler_Factory(Provider<MqttUseCase> mqttUseCaseProvider) {
    this.mqttUseCaseProvider = mqttUseCaseProvider;
  }

  @Override
  public GetMqttConfigHandler get() {
    return newInstance(mqttUseCaseProvider.get());
  }

  public static GetMqttConfigHandler_Factory create(Provider<MqttUseCase> mqttUseCaseProvider) {
    return new GetMqttConfigHandler_Factory(mqttUseCaseProvider);
  }

  public static GetMqttConfigHandler newInstance(MqttUseCase mqttUseCase) {
    return new GetMqttConfigHandler(mqttUseCase);
  }
}
