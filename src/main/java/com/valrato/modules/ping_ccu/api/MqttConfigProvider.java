/*
 * Supplies the identity, credentials and server address for the MQTT connection, plus the numeric
 * timeout, keep-alive and retry-interval settings that both MqttClient and MqttReconnectHandler
 * receive through their factories.
 */
package com.valrato.modules.ping_ccu.api;

import org.jetbrains.annotations.NotNull;

public interface MqttConfigProvider {
    @NotNull
    String getDeviceId();

    @NotNull
    String getPlatformId();

    @NotNull
    String getAccessToken();

    @NotNull
    String getServerUri();

    long getTokenExpiredTime();

    boolean isAutomaticReconnectEnabled();

    int getQos();

    int getConnectionTimeout();

    int getKeepAliveTime();

    int getMqttRetryRandom();

    int getMinRetryInterval();

    int getMaxRetryInterval();
}
