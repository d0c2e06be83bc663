package com.valrato.modules.ping_ccu.mqtt.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Pulls MqttModule into the singleton component and holds no bindings of its own.
 */
@Module(
    includes = MqttModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MqttModule.class
)
public final class HiltWrapper_MqttModule {
}
