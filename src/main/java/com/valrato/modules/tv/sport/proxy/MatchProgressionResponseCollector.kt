/*
 * Turns a parsed match-progression pair into a proxy response for one match, using the pair's
 * first value as the response key.
 */
package com.valrato.modules.tv.sport.proxy

import com.valrato.modules.tv.sport.model.BaseMatchProgression
import com.valrato.modules.tv.sport.model.Match
import com.valrato.modules.tv.sport.model.MatchProgression

class MatchProgressionResponseCollector(
    private val pair: Pair<String, List<BaseMatchProgression>>,
    private val match: Match
) {
    /**
     * Empty lists become an Empty error holding a single MatchProgression with id content-empty-id
     * rather than an empty list.
     */
    operator fun invoke() = if (pair.second.isEmpty())
        FireStoreProxy.Response.Error.Empty(pair.first, match, listOf(MatchProgression("content-empty-id")))
    else
        FireStoreProxy.Response.Success(pair.first, match, pair.second)
}
