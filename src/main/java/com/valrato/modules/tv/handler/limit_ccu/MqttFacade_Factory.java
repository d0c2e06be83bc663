/*
 * Dagger-generated factory that builds an MqttFacade from a ConnectMqttHandler, a
 * RetryGetMqttConfigHandler, an MqttUseCase and SharedPreferences. RetryGetMqttConfigHandler also
 * takes a ConnectMqttHandler. Because that binding is Singleton-scoped, a component that honours
 * the scope hands the facade and the retry handler the same connect handler.
 */
package com.valrato.modules.tv.handler.limit_ccu;

import com.valrato.modules.domain.usecase.MqttUseCase;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty and get holds no cache, so each request for MqttFacade builds a new
 * one. That includes each Provider<MqttFacade> used by NavigationFragment_MembersInjector.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MqttFacade_Factory implements Factory<MqttFacade> {
  /**
   * Kept as providers so nothing in the MQTT graph is built until get is called.
   */
  public final Provider<ConnectMqttHandler> connectMqttHandlerProvider;

  public final Provider<RetryGetMqttConfigHandler> retryGetMqttConfigHandlerProvider;

  public final Provider<MqttUseCase> mqttUseCaseProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public MqttFacade_Factory(Provider<ConnectMqttHandler> connectMqttHandlerProvider,
      Provider<RetryGetMqttConfigHandler> retryGetMqttConfigHandlerProvider,
      Provider<MqttUseCase> mqttUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.connectMqttHandlerProvider = connectMqttHandlerProvider;
    this.retryGetMqttConfigHandlerProvider = retryGetMqttConfigHandlerProvider;
    this.mqttUseCaseProvider = mqttUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Resolves the providers in constructor order. Getting the retry handler can itself build a new
   * GetMqttConfigHandler, since that binding is unscoped.
   */
  @Override
  public MqttFacade get() {
    return newInstance(connectMqttHandlerProvider.get(), retryGetMqttConfigHandlerProvider.get(), mqttUseCaseProvider.get(), sharedPreferencesProvider.get());
  }

  public static MqttFacade_Factory create(Provider<ConnectMqttHandler> connectMqttHandlerProvider,
      Provider<RetryGetMqttConfigHandler> retryGetMqttConfigHandlerProvider,
      Provider<MqttUseCase> mqttUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MqttFacade_Factory(connectMqttHandlerProvider, retryGetMqttConfigHandlerProvider, mqttUseCaseProvider, sharedPreferencesProvider);
  }

  public static MqttFacade newInstance(ConnectMqttHandler connectMqttHandler,
      RetryGetMqttConfigHandler retryGetMqttConfigHandler, MqttUseCase mqttUseCase,
      SharedPreferences sharedPreferences) {
    return new MqttFacade(connectMqttHandler, retryGetMqttConfigHandler, mqttUseCase, sharedPreferences);
  }
}
