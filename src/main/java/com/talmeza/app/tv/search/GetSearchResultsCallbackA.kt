package com.talmeza.app.tv.search

import com.talmeza.modules.core.model.Search

/**
 * A no-op implementation of [Function1].
 */

internal object GetSearchResultsCallbackA
    : Function1<List<Search>, Unit> {

    // Forwards the results to onResults, which ignores them, including empty lists.
    override fun invoke(results: List<Search>) {
        onResults(results)
    }

    fun onResults(results: List<Search>) {
        /* no op */
    }
}
