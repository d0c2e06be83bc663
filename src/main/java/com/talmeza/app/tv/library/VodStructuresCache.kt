package com.talmeza.app.tv.library

import android.view.View
import android.widget.ProgressBar
import com.talmeza.app.tv.R

/**
 * Persists VOD structure JSON and hides loading indicator.
 *
 * @param observer Observer holding the loader context.
 */
internal class VodStructuresCache(
    private val observer: VodStructuresObserver
) : (String, String) -> Unit {
    /**
     * Caches JSON payload and stops loading.
     *
     * @param message Cache key.
     * @param jsonData JSON payload.
     * @return Unit.
     */
    override fun invoke(message: String, jsonData: String) {
        // message is the store key and jsonData the stored value. The third argument is always
        // true here.
        observer.loader.fragment.cacheStore.save(message, jsonData, true)
        // The spinner is hidden once the payload is stored.
        observer.loader.fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
    }
}
