/*
 * Success callback for the schedule resource that forwards the loaded data to the schedule stream
 * handler, then logs the timing.
 */
package com.talmeza.app.tv.player

import android.util.Log
import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

internal class ScheduleDataLogger(
    private val resourceObserver: ScheduleResourceObserver
) : (ScheduleOfStreamResponse.Data) -> Unit {

    private fun onScheduleDataLogged(it: ScheduleOfStreamResponse.Data) {
        resourceObserver.observer.handler.onScheduleLoaded(it)
        // Elapsed time is the current time minus the observer's loadStartTime, so a start of 1000
        // and a current time of 1450 logs 450 ms.
        Log.d(
            "Example-Timing",
            "Time onServerDataFunc getScheduleOfChannelStream: ${(System.currentTimeMillis() - resourceObserver.observer.loadStartTime)}, $it, ${resourceObserver.observer.fragment}"
        )
    }

    override fun invoke(p1: ScheduleOfStreamResponse.Data) {
        onScheduleDataLogged(p1)
    }
}
