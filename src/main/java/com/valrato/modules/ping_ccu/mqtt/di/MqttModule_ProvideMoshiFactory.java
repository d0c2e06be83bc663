/*
 * Supplies the Moshi instance built by MqttModule to the dependency graph through the Factory
 * interface.
 */
package com.valrato.modules.ping_ccu.mqtt.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class MqttModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static MqttModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Callable without a factory instance; checkNotNullFromProvides throws if the module returns
  // null.
  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(MqttModule.INSTANCE.provideMoshi());
  }

  // Holds the single stateless factory, created on the first create() call.
  public static final class InstanceHolder {
    static final MqttModule_ProvideMoshiFactory INSTANCE = new MqttModule_ProvideMoshiFactory();

    private InstanceHolder() {}
  }
}
