package com.talmeza.app.tv.library

import android.view.View
import android.widget.ProgressBar
import com.talmeza.app.tv.R

/**
 * Persists history VOD JSON and hides loading indicator.
 *
 * @param observer Observer holding the loader context.
 */
internal class HistoryVodsCache(
    private val observer: HistoryVodsObserver
) : (String, String) -> Unit {
    /**
     * Caches JSON payload and stops loading.
     *
     * @param message Cache key.
     * @param jsonData JSON payload.
     * @return Unit.
     */
    override fun invoke(message: String, jsonData: String) {
        // The spinner is hidden as soon as the payload arrives for storing.
        observer.loader.fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        // message is the store key and jsonData the stored value. The third argument is always
        // true here.
        observer.loader.fragment.cacheStore.save(message, jsonData, true)
    }
}
