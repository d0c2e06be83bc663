/*
 * Dagger factory that assembles an MqttClient from six providers, covering the application
 * context, an MqttException mapper, dispatchers, connection settings, a Moshi instance and the
 * reconnect handler. Nothing is resolved when the factory is built; each get() calls every
 * provider and passes the results to newInstance. newInstance forwards them to the MqttClient
 * constructor in a fixed order, which must match that constructor's parameters if either side
 * changes.
 */
package com.valrato.modules.ping_ccu.mqtt;

import android.content.Context;

import com.squareup.moshi.Moshi;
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
public final class MqttClient_Factory implements Factory<MqttClient> {
  public final Provider<Context> contextProvider;

  public final Provider<PingCcuExceptionMapper<MqttException>> exceptionMapperProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MqttConfigProvider> mqttConfigProvider;

  public final Provider<Moshi> moshiProvider;

  /**
   * The reconnect handler is itself produced by MqttReconnectHandler_Factory. That factory needs
   * the same dispatcher, config and exception-mapper types, so those may reach both objects from
   * the same bindings.
   */
  public final Provider<MqttReconnectHandler> reconnectHandlerProvider;

  public MqttClient_Factory(Provider<Context> contextProvider,
      Provider<PingCcuExceptionMapper<MqttException>> exceptionMapperProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MqttConfigProvider> mqttConfigProvider, Provider<Moshi> moshiProvider,
      Provider<MqttReconnectHandler> reconnectHandlerProvider) {
    this.contextProvider = contextProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mqttConfigProvider = mqttConfigProvider;
    this.moshiProvider = moshiProvider;
    this.reconnectHandlerProvider = reconnectHandlerProvider;
  }

  @Override
  public MqttClient get() {
    // Calling get() twice resolves all six providers twice. Whether the client or its dependencies
    // are then shared depends on their bindings, not on this factory; the @Singleton PingCCUClient
    // binding in ClientModule is one such binding.
    return newInstance(contextProvider.get(), exceptionMapperProvider.get(), dispatcherProvider.get(), mqttConfigProvider.get(), moshiProvider.get(), reconnectHandlerProvider.get());
  }

  public static MqttClient_Factory create(Provider<Context> contextProvider,
      Provider<PingCcuExceptionMapper<MqttException>> exceptionMapperProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MqttConfigProvider> mqttConfigProvider, Provider<Moshi> moshiProvider,
      Provider<MqttReconnectHandler> reconnectHandlerProvider) {
    return new MqttClient_Factory(contextProvider, exceptionMapperProvider, dispatcherProvider, mqttConfigProvider, moshiProvider, reconnectHandlerProvider);
  }

  /**
   * newInstance takes already-resolved dependencies and only calls the constructor, so it performs
   * no provider lookups and no caching.
   */
  public static MqttClient newInstance(Context context,
      PingCcuExceptionMapper<MqttException> exceptionMapper, DispatcherProvider dispatcherProvider,
      MqttConfigProvider mqttConfigProvider, Moshi moshi, MqttReconnectHandler reconnectHandler) {
    return new MqttClient(context, exceptionMapper, dispatcherProvider, mqttConfigProvider, moshi, reconnectHandler);
  }
}
