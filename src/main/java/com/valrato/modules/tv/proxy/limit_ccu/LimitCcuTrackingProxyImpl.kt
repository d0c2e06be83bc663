/*
 * Sends tracking events for MQTT connection, publish, subscribe and message-receive outcomes
 * through TrackingProxy. A shared base record, built from the injected Infor and the code "114",
 * is created once. Each event is a copy of that base with its own event name, item name, error
 * fields and key filled in, so the base itself stays unchanged between calls.
 */
package com.valrato.modules.tv.proxy.limit_ccu

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.handler.limit_ccu.SubscribeTopicManager
import javax.inject.Inject

class LimitCcuTrackingProxyImpl @Inject constructor(
    private val trackingProxy: TrackingProxy,
    private val info: Infor,
    private val subscribeTopicManager: SubscribeTopicManager
): LimitCcuTrackingProxy {

    /**
     * Built lazily on the first event and reused for every later one; the per-event values come
     * from copy().
     */
    private val commonInfor by lazy { CommonInfor(info, "114") }

    /**
     * Connection-level failure: no item name and no key, since no topic is involved.
     */
    override fun postEventMqttError(errorCode: String, errorMessage: String) {
        trackingProxy.sendEvent(
            commonInfor.copy(
                screen = "",
                event = "Error",
                itemName = "",
                errorCode = errorCode,
                errorMessage = errorMessage,
                key = ""
            )
        )
    }

    /**
     * The failing topic goes into key, so publish errors can be grouped by topic.
     */
    override fun postEventPublishError(topic: String, errorCode: String, errorMessage: String) {
        trackingProxy.sendEvent(
            commonInfor.copy(
                screen = "",
                event = "Error",
                itemName = "Publisher",
                errorCode = errorCode,
                errorMessage = errorMessage,
                key = topic
            )
        )
    }

    /**
     * Success event: the received action goes into screen and the code into errorCode. The key is
     * read from SubscribeTopicManager at the moment of the call, so it reflects whatever topic is
     * subscribed then.
     */
    override fun postEventReceiveMessageSuccess(code: String, action: String) {
        trackingProxy.sendEvent(
            commonInfor.copy(
                screen = action,
                event = "ReceivedMsg",
                itemName = "",
                errorCode = code,
                errorMessage = "",
                key = subscribeTopicManager.subscribeTopic
            )
        )
    }

    /**
     * Same shape as the publish error, with the topic as key.
     */
    override fun postEventSubscribeError(topic: String, errorCode: String, errorMessage: String) {
        trackingProxy.sendEvent(
            commonInfor.copy(
                screen = "",
                event = "Error",
                itemName = "Subcriber",
                errorCode = errorCode,
                errorMessage = errorMessage,
                key = topic
            )
        )
    }


}
