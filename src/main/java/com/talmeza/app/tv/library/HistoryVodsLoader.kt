package com.talmeza.app.tv.library

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.HistoryVodAll

/**
 * Loads history VODs and forwards to shower/loggers.
 */
internal class HistoryVodsLoader(
    val fragment: LibraryFragment,
    val key: String,
    val shower: HistoryVodsShower,
    val startTime: Long
) : (LiveData<Resource<List<HistoryVodAll>>>) -> Unit {
    /**
     * Observes history VOD results.
     *
     * @param data LiveData of history VOD results.
     * @return Unit.
     */
    override fun invoke(data: LiveData<Resource<List<HistoryVodAll>>>) {
        // The fragment is the lifecycle owner, so updates stop when it is destroyed. Each call
        // registers one more observer.
        data.observe(
            fragment,
            HistoryVodsObserver(this)
        )
    }
}
