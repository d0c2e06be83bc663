package com.talmeza.app.tv.library

import android.util.Log
import com.talmeza.modules.core.model.VodStructure

/**
 * Handles "not changed" server responses and logs timing.
 */
internal class VodStructuresServerUnchanged(
    private val observer: VodStructuresObserver
) : (List<VodStructure>) -> Unit {
    /**
     * Logs that server data did not change.
     *
     * @param data Structure list, only logged.
     * @return Unit.
     */
    override fun invoke(data: List<VodStructure>) {
        // Only logs. The shower is not called, so no structures are added and no load-more state
        // is created.
        Log.d(
            "Acme-Timing",
            "Time onServerDataNotChangeFunc Library Vod Structure: ${System.currentTimeMillis() - observer.loader.startTime}, $data"
        )
    }
}
