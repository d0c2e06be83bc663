package com.talmeza.app.tv.library

import android.util.Log
import com.talmeza.modules.core.model.VodStructure

/**
 * Handles server structure results and logs timing.
 */
internal class VodStructuresServer(
    private val observer: VodStructuresObserver
) : (List<VodStructure>) -> Unit {
    /**
     * Shows fresh structure data.
     *
     * @param data Structure list.
     * @return Unit.
     */
    override fun invoke(data: List<VodStructure>) {
        // Passing true lets an empty server result show the retry dialog.
        observer.loader.shower.invoke(data, true)
        // Logs milliseconds since the loader started. For example, a start of 1000 and now 1900
        // logs 900.
        Log.d(
            "Acme-Timing",
            "Time onServerDataFunc Library Vod Structure: ${System.currentTimeMillis() - observer.loader.startTime}, $data"
        )
    }
}
