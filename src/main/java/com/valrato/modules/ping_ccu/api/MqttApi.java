/*
 * Fetches an MQTT configuration as a pair of two booleans, called as a Kotlin suspend function.
 */
package com.valrato.modules.ping_ccu.api;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MqttApi {

    @Nullable
    Object getMqttConfig(@NotNull Continuation<? super Pair<Boolean, Boolean>> continuation);
}
