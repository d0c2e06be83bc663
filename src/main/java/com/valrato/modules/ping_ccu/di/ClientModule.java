/*
 * Hilt module installed in the application-wide singleton component. It binds DispatcherProvider
 * to StandardDispatcherProvider and PingCCUClient to MqttClient, so consumers depend only on the
 * interfaces.
 */
package com.valrato.modules.ping_ccu.di;

import com.valrato.modules.ping_ccu.PingCCUClient;
import com.valrato.modules.ping_ccu.dispatchers.DispatcherProvider;
import com.valrato.modules.ping_ccu.dispatchers.StandardDispatcherProvider;
import com.valrato.modules.ping_ccu.mqtt.MqttClient;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public interface ClientModule {

    @Binds
    @Singleton
    @NotNull
    DispatcherProvider bindDispatcherProvider(@NotNull StandardDispatcherProvider dispatcherProvider);

    @Binds
    @Singleton
    @NotNull
    PingCCUClient bindPingCCUClient(@NotNull MqttClient mqttClient);
}
