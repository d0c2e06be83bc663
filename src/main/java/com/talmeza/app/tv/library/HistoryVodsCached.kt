package com.talmeza.app.tv.library

import android.util.Log
import com.talmeza.modules.core.model.HistoryVodAll

/**
 * Handles cached history VOD results and logs timing.
 */
internal class HistoryVodsCached(
    private val observer: HistoryVodsObserver
) : (List<HistoryVodAll>) -> Unit {
    /**
     * Shows cached history VOD data.
     *
     * @param data History VOD entries.
     * @return Unit.
     */
    override fun invoke(data: List<HistoryVodAll>) {
        // Passing true lets an empty cached result show the retry dialog.
        observer.loader.shower.invoke(data, true)
        // Logs milliseconds since the loader started. For example, a start of 1000 and now 1250
        // logs 250.
        Log.d(
            "Acme-Timing",
            "Time onCachedDataFunc getHistoryVodsAll: ${System.currentTimeMillis() - observer.loader.startTime}, $data"
        )
    }
}
