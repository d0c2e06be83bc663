/*
 * Observes the schedule LiveData with the fragment as lifecycle owner through a new
 * ScheduleResourceObserver, which reads the fragment, ids, handler and load start time from this
 * object.
 */
package com.talmeza.app.tv.player

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

internal class ScheduleStreamObserver(
    val fragment: PlayerTvFragment,
    val channelId: String,
    val streamId: String,
    val handler: ScheduleStreamHandler,
    val loadStartTime: Long
) : (LiveData<Resource<ScheduleOfStreamResponse.Data>>) -> Unit {

    private fun observeScheduleOfStream(scheduleOfStreamResponse: LiveData<Resource<ScheduleOfStreamResponse.Data>>) {
        // Each invocation registers another observer, and it stops receiving once the fragment's
        // lifecycle is destroyed.
        scheduleOfStreamResponse.observe(fragment, ScheduleResourceObserver(this))
    }

    override fun invoke(p1: LiveData<Resource<ScheduleOfStreamResponse.Data>>) {
        observeScheduleOfStream(p1)
    }
}
