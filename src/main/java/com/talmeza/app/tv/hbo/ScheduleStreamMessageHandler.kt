/*
 * Forwards a schedule message and its raw JSON to the fragment's required-VIP processing, with a
 * retry bound to the subscriber's fragment, channel and stream ids.
 */
package com.talmeza.app.tv.hbo

internal class ScheduleStreamMessageHandler(
    val observer: ScheduleStreamObserver,
) {

    fun handleMessage(message: String, jsonResponse: String) {
        observer.subscriber.fragment.processRequiredVip(
            message = message,
            jsonData = jsonResponse,
            doRetry = ScheduleStreamRequiredVipRetry(
                observer.subscriber.fragment, observer.subscriber.channelId, observer.subscriber.streamId),
        )
    }
}
