/*
 * Passes cached follow-sync data to the subscriber's callback, then logs the milliseconds elapsed
 * since the subscriber's start time.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.remote.response.SyncFollowResponse

internal class SyncCachedDataHandler(
    private val observer: SyncFollowObserver,
) {

    fun onCachedData(data: SyncFollowResponse) {
        observer.subscriber.callback(data)
        Log.d(
            "HBAD-Timing",
            "Time onCachedDataFunc syncFollowTv: ${(System.currentTimeMillis() - observer.subscriber.startTime)}",
        )
    }
}
