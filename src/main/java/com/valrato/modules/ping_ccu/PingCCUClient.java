package com.valrato.modules.ping_ccu;

import com.valrato.modules.ping_ccu.mqtt.core.ConnectionState;
import com.valrato.modules.util.fplay.ping_ccu.remote.PublishMessagePayload;
import com.valrato.modules.util.fplay.ping_ccu.remote.SubscribeMessagePayload;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract for a broker client. Each method that takes a Continuation suspends, and it is typed
 * Object because it returns either its value or a suspension marker. The outcome arrives wrapped
 * in Result<String>.
 */
public interface PingCCUClient {

    /**
     * Connect to broker
     */
    @Nullable
    Object connect_gIAlu_s(
            @Nullable String topic,
            @NotNull Continuation<? super Result<String>> continuation
    );


    /**
     * Disconnect broker
     */
    @Nullable
    Object disconnect_IoAF18A(
            @NotNull Continuation<? super Result<String>> continuation
    );

    /**
     * Clean up resources of the client
     */
    @NotNull
    Object cleanup_d1pmJ48();

    /**
     * Subscribe to a topic
     */
    @Nullable
    Object subscribe_gIAlu_s(
            @NotNull String topic,
            @NotNull Continuation<? super Result<String>> continuation
    );

    /**
     * Unsubscribe to a previously subscribed topic
     */
    @Nullable
    Object unsubscribe_gIAlu_s(
            @NotNull String topic,
            @NotNull Continuation<? super Result<String>> continuation
    );

    /**
     * Publishes a message to a topic
     */
    @Nullable
    Object publish_0E7RQCE(
            @NotNull String topic,
            @NotNull PublishMessagePayload publishPayload,
            @NotNull Continuation<? super Result<String>> continuation
    );

    /**
     * Whether or not the client is currently connected to the broker
     *
     * @return [Boolean] true if connected
     */
    boolean isConnected();

    /**
     * Whether or not the client is currently subscribed to a topic
     *
     * @return [Boolean] true if subscribed to topic
     */
    boolean isSubscribed();

    /**
     * Incoming messages from the MQTT broker.
     *
     * @return [Flow] to receive broker messages
     */
    @NotNull
    Flow<SubscribeMessagePayload> getSubscribedMessageFlow();

    /**
     * The current connection state of the client.
     *
     * @return [Flow] to receive client connection state
     */
    @NotNull
    Flow<ConnectionState> getConnectedState();

}
