/*
 * Declares four event-posting callbacks: one for a general error with a code and message, two for
 * publish and subscribe errors on a named topic, and one for a message received on a topic; every
 * parameter is annotated not null.
 */
package com.valrato.modules.tv.proxy.limit_ccu;

import org.jetbrains.annotations.NotNull;

public interface LimitCcuTrackingProxy {
    void postEventMqttError(@NotNull String errorCode, @NotNull String errorMessage);

    void postEventPublishError(@NotNull String topic, @NotNull String errorCode, @NotNull String errorMessage);

    void postEventReceiveMessageSuccess(@NotNull String topic, @NotNull String message);

    void postEventSubscribeError(@NotNull String topic, @NotNull String errorCode, @NotNull String errorMessage);
}
