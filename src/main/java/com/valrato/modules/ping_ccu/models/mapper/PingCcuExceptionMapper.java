/*
 * Converts a throwable of type T into a PingCCUException; both MQTT factories request it for
 * MqttException.
 */
package com.valrato.modules.ping_ccu.models.mapper;

import com.valrato.modules.ping_ccu.models.PingCCUException;

import org.jetbrains.annotations.NotNull;

public interface PingCcuExceptionMapper<T extends Throwable> {

    @NotNull
    PingCCUException map(@NotNull T throwable);
}
