/*
 * Turns a parsed specifications pair into a proxy response for one match, keyed by the pair's
 * first value.
 */
package com.valrato.modules.tv.sport.proxy

import com.valrato.modules.tv.sport.model.Match
import com.valrato.modules.tv.sport.model.Specifications

class SpecificationsResponseCollector(
    private val pair: Pair<String, List<Specifications>>,
    private val match: Match
) {
    /**
     * An empty list yields an Empty error carrying one Specifications with id content-empty-id,
     * and otherwise the list goes out as Success.
     */
    operator fun invoke() = if (pair.second.isEmpty())
        FireStoreProxy.Response.Error.Empty(pair.first, match, listOf(Specifications("content-empty-id")))
    else
        FireStoreProxy.Response.Success(pair.first, match, pair.second)
}
