/*
 * Passes fast-access follow-sync data to the subscriber's callback, then logs elapsed milliseconds
 * since the subscriber's start time; it matches the cached-data path apart from the log label.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.remote.response.SyncFollowResponse

internal class SyncFastAccessHandler(
    private val observer: SyncFollowObserver,
) {

    fun onFastAccessData(data: SyncFollowResponse) {
        observer.subscriber.callback(data)
        Log.d(
            "HBAD-Timing",
            "Time onFastAccessDataFunc syncFollowTv: ${(System.currentTimeMillis() - observer.subscriber.startTime)}",
        )
    }
}
