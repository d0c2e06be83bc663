package com.talmeza.app.tv.library

import android.util.Log
import com.talmeza.modules.core.model.VodStructure

/**
 * Handles cached structure results and logs timing.
 */
internal class VodStructuresCached(
    private val observer: VodStructuresObserver
) : (List<VodStructure>) -> Unit {
    /**
     * Shows cached structure data.
     *
     * @param data Structure list.
     * @return Unit.
     */
    override fun invoke(data: List<VodStructure>) {
        // Passing true lets an empty cached result show the retry dialog.
        observer.loader.shower.invoke(data, true)
        // Logs milliseconds since the loader started. For example, a start of 1000 and now 1250
        // logs 250.
        Log.d(
            "Acme-Timing",
            "Time onCachedDataFunc Library Vod Structure: ${System.currentTimeMillis() - observer.loader.startTime}, $data"
        )
    }
}
