/*
 * Dagger factory that turns an MqttUseCase into an MqttApi via AppModule.INSTANCE.bindMqttApi. The
 * empty ScopeMetadata marks the binding as unscoped, and get() builds a new result from a freshly
 * fetched use case on every call.
 */
package com.valrato.modules.tv.di;

import com.valrato.modules.domain.usecase.MqttUseCase;
import com.valrato.modules.ping_ccu.api.MqttApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_BindMqttApiFactory implements Factory<MqttApi> {
  public final Provider<MqttUseCase> mqttUseCaseProvider;

  public AppModule_BindMqttApiFactory(Provider<MqttUseCase> mqttUseCaseProvider) {
    this.mqttUseCaseProvider = mqttUseCaseProvider;
  }

  @Override
  public MqttApi get() {
    return bindMqttApi(mqttUseCaseProvider.get());
  }

  public static AppModule_BindMqttApiFactory create(Provider<MqttUseCase> mqttUseCaseProvider) {
    return new AppModule_BindMqttApiFactory(mqttUseCaseProvider);
  }

  /**
   * A null MqttApi from the module method is rejected with a NullPointerException.
   */
  public static MqttApi bindMqttApi(MqttUseCase mqttUseCase) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindMqttApi(mqttUseCase));
  }
}
