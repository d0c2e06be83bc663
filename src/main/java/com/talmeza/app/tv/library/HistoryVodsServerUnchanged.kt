package com.talmeza.app.tv.library

import android.util.Log
import com.talmeza.modules.core.model.HistoryVodAll

/**
 * Handles "not changed" server responses and logs timing.
 */
internal class HistoryVodsServerUnchanged(
    private val observer: HistoryVodsObserver
) : (List<HistoryVodAll>) -> Unit {
    /**
     * Logs that server data did not change.
     *
     * @param data History VOD entries, only logged.
     * @return Unit.
     */
    override fun invoke(data: List<HistoryVodAll>) {
        // Only logs. The shower is not called, so the UI keeps whatever an earlier handler bound.
        Log.d(
            "Acme-Timing",
            "Time onServerDataNotChangeFunc getHistoryVodsAll: ${System.currentTimeMillis() - observer.loader.startTime}, $data"
        )
    }
}
