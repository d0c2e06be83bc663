package com.valrato.modules.ping_ccu;

import com.valrato.modules.ping_ccu.api.MqttApi;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

/** The server's MQTT config answer for the reconnect handler: MQTT on. */
public class FixedMqttApi implements MqttApi {
    @Override
    public Object getMqttConfig(Continuation<? super Pair<Boolean, Boolean>> continuation) {
        return new Pair<>(true, true);
    }
}
