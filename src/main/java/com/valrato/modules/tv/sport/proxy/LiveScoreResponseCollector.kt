/*
 * Turns a parsed live-score pair into a proxy response for one match, keyed by the pair's first
 * value.
 */
package com.valrato.modules.tv.sport.proxy

import com.valrato.modules.tv.sport.model.LiveScore
import com.valrato.modules.tv.sport.model.Match

class LiveScoreResponseCollector(
    private val pair: Pair<String, List<LiveScore>>,
    private val match: Match
) {
    /**
     * An empty list yields an Empty error carrying one item with id content-empty-id, and any
     * other list is returned as Success.
     */
    operator fun invoke() = if (pair.second.isEmpty())
        FireStoreProxy.Response.Error.Empty(pair.first, match, listOf(LiveScore.Match("content-empty-id")))
    else
        FireStoreProxy.Response.Success(pair.first, match, pair.second)
}
