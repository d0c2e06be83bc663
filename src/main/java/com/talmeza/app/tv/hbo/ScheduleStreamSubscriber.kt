/*
 * Bundles the context for one schedule request and observes its LiveData with the fragment as
 * lifecycle owner; every handler reads its context back through this object.
 */
package com.talmeza.app.tv.hbo

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

internal class ScheduleStreamSubscriber(
    val fragment: HBOPlayerTvFragment,
    val channelId: String,
    val streamId: String,
    val startTime: Long,
    val loadedListener: ScheduleStreamLoadedHandler,
) {

    fun observe(response: LiveData<Resource<ScheduleOfStreamResponse.Data>>) {
        response.observe(
            fragment,
            ScheduleStreamObserver(this),
        )
    }
}
