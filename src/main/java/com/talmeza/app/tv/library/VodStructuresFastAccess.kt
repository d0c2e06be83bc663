package com.talmeza.app.tv.library

import android.util.Log
import com.talmeza.modules.core.model.VodStructure

/**
 * Handles fast-access structure results and logs timing.
 */
internal class VodStructuresFastAccess(
    private val observer: VodStructuresObserver
) : (List<VodStructure>) -> Unit {
    /**
     * Shows fast-access structure data.
     *
     * @param data Structure list.
     * @return Unit.
     */
    override fun invoke(data: List<VodStructure>) {
        // Passing false means an empty fast-access result never raises the retry dialog.
        observer.loader.shower.invoke(data, false)
        // Logs milliseconds since the loader's start time. For example, a start of 1000 and now
        // 1180 logs 180.
        Log.d(
            "Acme-Timing",
            "Time onFastAccessDataFunc Library Vod Structure: ${System.currentTimeMillis() - observer.loader.startTime}, $data"
        )
    }
}
