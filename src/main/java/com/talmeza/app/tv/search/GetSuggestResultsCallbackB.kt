package com.talmeza.app.tv.search

import com.talmeza.modules.core.model.Search

/**
 * A no-op implementation of [Function1].
 */

internal object GetSuggestResultsCallbackB
    : Function1<List<Search>, Unit> {

    // Same as the A variant: suggest results are accepted and then dropped.
    override fun invoke(results: List<Search>) {
        onResults(results)
    }

    fun onResults(results: List<Search>) {
        /* no op */
    }
}
