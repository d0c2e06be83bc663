package com.talmeza.app.tv.library

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.HistoryVodAll

/**
 * Observer for history VOD results, providing retry, cache, and loading flows.
 *
 * @param loader Loader holding the fragment, key, shower and timing baseline.
 */
internal class HistoryVodsObserver(
    val loader: HistoryVodsLoader
) : Observer<Resource<List<HistoryVodAll>>> {
    /**
     * Handles history VOD resource updates.
     *
     * @param data Resource wrapper with success/error/cache states.
     * @return Unit.
     */
    override fun onChanged(data: Resource<List<HistoryVodAll>>) {
        // A new proxy is built for each update and runs the handler that matches the resource's
        // state. Each handler reaches the fragment, key, shower and start time through this
        // observer.
        ResourceProxy(
            data,
            HistoryVodsErrorRetry(this),
            HistoryVodsErrorMessage(this),
            HistoryVodsCache(this),
            HistoryVodsLoading(this),
            HistoryVodsFastAccess(this),
            HistoryVodsCached(this),
            HistoryVodsServer(this),
            HistoryVodsServerUnchanged(this)
        ).dispatch()
    }
}
