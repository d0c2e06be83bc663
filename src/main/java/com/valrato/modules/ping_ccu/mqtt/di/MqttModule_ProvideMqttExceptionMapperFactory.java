/*
 * Supplies MqttModule's PingCcuExceptionMapper for MqttException to the dependency graph through
 * the Factory interface.
 */
package com.valrato.modules.ping_ccu.mqtt.di;

import com.valrato.modules.ping_ccu.models.mapper.PingCcuExceptionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Singleton scope is applied by the component; get() itself calls the module on every call and
 * keeps nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MqttModule_ProvideMqttExceptionMapperFactory implements Factory<PingCcuExceptionMapper<MqttException>> {
  @Override
  public PingCcuExceptionMapper<MqttException> get() {
    return provideMqttExceptionMapper();
  }

  // Always returns the same shared instance, because the factory carries no state.
  public static MqttModule_ProvideMqttExceptionMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Callable without a factory instance; checkNotNullFromProvides throws if the module returns
  // null, so consumers never receive a null mapper.
  public static PingCcuExceptionMapper<MqttException> provideMqttExceptionMapper() {
    return Preconditions.checkNotNullFromProvides(MqttModule.INSTANCE.provideMqttExceptionMapper());
  }

  // Holds the single factory, created on the first create() call.
  public static final class InstanceHolder {
    static final MqttModule_ProvideMqttExceptionMapperFactory INSTANCE = new MqttModule_ProvideMqttExceptionMapperFactory();

    private InstanceHolder() {}
  }
}
