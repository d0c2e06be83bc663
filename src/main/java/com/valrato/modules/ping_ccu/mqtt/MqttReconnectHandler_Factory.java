/*
 * Dagger factory that builds an MqttReconnectHandler from five providers: dispatchers, the
 * application context, connection settings, the MqttApi and an MqttException mapper. The providers
 * are stored unresolved and called only inside get(), which hands their results to newInstance.
 * The handler this factory produces is in turn a dependency of MqttClient_Factory, so the handler
 * is resolved before the client that receives it.
 */
package com.valrato.modules.ping_ccu.mqtt;

import android.content.Context;

import com.valrato.modules.ping_ccu.api.MqttApi;
import com.valrato.modules.ping_ccu.api.MqttConfigProvider;
import com.valrato.modules.ping_ccu.dispatchers.DispatcherProvider;
import com.valrato.modules.ping_ccu.models.mapper.PingCcuExceptionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.eclipse.paho.client.mqttv3.MqttException;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MqttReconnectHandler_Factory implements Factory<MqttReconnectHandler> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MqttConfigProvider> mqttConfigProvider;

  /**
   * MqttApi is the only dependency here that the client factory does not also request. It lets the
   * handler fetch the boolean pair configuration.
   */
  public final Provider<MqttApi> mqttApiProvider;

  public final Provider<PingCcuExceptionMapper<MqttException>> exceptionMapperProvider;

  public MqttReconnectHandler_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<Context> contextProvider, Provider<MqttConfigProvider> mqttConfigProvider,
      Provider<MqttApi> mqttApiProvider,
      Provider<PingCcuExceptionMapper<MqttException>> exceptionMapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.mqttConfigProvider = mqttConfigProvider;
    this.mqttApiProvider = mqttApiProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  @Override
  public MqttReconnectHandler get() {
    // The argument order differs from MqttClient_Factory, with the dispatcher provider before the
    // context. It must follow this handler's constructor, so swapping two same-typed positions
    // would compile only if the types also line up.
    return newInstance(dispatcherProvider.get(), contextProvider.get(), mqttConfigProvider.get(), mqttApiProvider.get(), exceptionMapperProvider.get());
  }

  public static MqttReconnectHandler_Factory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<Context> contextProvider,
      Provider<MqttConfigProvider> mqttConfigProvider, Provider<MqttApi> mqttApiProvider,
      Provider<PingCcuExceptionMapper<MqttException>> exceptionMapperProvider) {
    return new MqttReconnectHandler_Factory(dispatcherProvider, contextProvider, mqttConfigProvider, mqttApiProvider, exceptionMapperProvider);
  }

  /**
   * Builds the handler directly from resolved dependencies, without touching any Provider.
   */
  public static MqttReconnectHandler newInstance(DispatcherProvider dispatcherProvider,
      Context context, MqttConfigProvider mqttConfigProvider, MqttApi mqttApi,
      PingCcuExceptionMapper<MqttException> exceptionMapper) {
    return new MqttReconnectHandler(dispatcherProvider, context, mqttConfigProvider, mqttApi, exceptionMapper);
  }
}
