/*
 * Observes schedule-of-stream resources and, on each emitted value, builds a fresh ResourceProxy
 * holding one handler per outcome, all reading their context from the subscriber. dispatch then
 * decides inside ResourceProxy which handler runs.
 */
package com.talmeza.app.tv.hbo

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

internal class ScheduleStreamObserver(
    val subscriber: ScheduleStreamSubscriber,
) : Observer<Resource<ScheduleOfStreamResponse.Data>> {

    override fun onChanged(value: Resource<ScheduleOfStreamResponse.Data>) {
        // The three data callbacks share one signature and are passed by position, so swapping
        // them would still compile but send data to the wrong handler.
        ResourceProxy(
            value,
            ScheduleStreamErrorHandler(subscriber.fragment, subscriber.channelId, subscriber.streamId),
            ScheduleStreamRequiredLoginHandler(subscriber.fragment, subscriber.channelId, subscriber.streamId),
            ScheduleStreamMessageHandler(this)::handleMessage,
            ScheduleStreamRestartAction(this)::restartPlayer,
            ScheduleStreamOnDataNoop::onData,
            ScheduleStreamDataNoopChange::onData,
            ScheduleStreamServerData(this)::onServerData,
        ).dispatch()
    }
}
