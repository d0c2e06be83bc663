package com.talmeza.app.tv.library

import android.util.Log
import com.talmeza.modules.core.model.HistoryVodAll

/**
 * Handles fast-access history VOD results and logs timing.
 */
internal class HistoryVodsFastAccess(
    private val observer: HistoryVodsObserver
) : (List<HistoryVodAll>) -> Unit {
    /**
     * Shows fast-access history VOD data.
     *
     * @param data History VOD entries.
     * @return Unit.
     */
    override fun invoke(data: List<HistoryVodAll>) {
        // Passing false means an empty fast-access result never raises the retry dialog.
        observer.loader.shower.invoke(data, false)
        // Logs milliseconds since the loader's start time. For example, a start of 1000 and now
        // 1180 logs 180.
        Log.d(
            "Acme-Timing",
            "Time onFastAccessDataFunc getHistoryVodsAll: ${System.currentTimeMillis() - observer.loader.startTime}, $data"
        )
    }
}
