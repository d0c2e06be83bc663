package com.talmeza.app.tv.search

import com.talmeza.modules.core.model.Search

/**
 * A no-op implementation of [Function1].
 */

internal object GetSuggestResultsCallbackA
    : Function1<List<Search>, Unit> {

    // Forwards suggest results to onResults, which discards them, empty or not.
    override fun invoke(results: List<Search>) {
        onResults(results)
    }

    fun onResults(results: List<Search>) {
        /* no op */
    }
}
