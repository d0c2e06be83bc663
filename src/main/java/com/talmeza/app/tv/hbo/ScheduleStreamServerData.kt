/*
 * Delivers server-fetched schedule data to the subscriber's loaded listener, then logs the
 * milliseconds elapsed since the subscriber's start time.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

internal class ScheduleStreamServerData(
    private val observer: ScheduleStreamObserver,
) {

    fun onServerData(data: ScheduleOfStreamResponse.Data) {
        observer.subscriber.loadedListener.onScheduleLoaded(data)
        // Logged after the listener runs, so the time includes its work.
        Log.d(
            "HBAD-Timing",
            "Time onServerDataFunc getScheduleOfChannelStream: ${(System.currentTimeMillis() - observer.subscriber.startTime)}, $data, ${observer.subscriber.fragment}",
        )
    }
}
