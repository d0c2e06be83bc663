/*
 * Converts a top-search response into either a horizontal Block or a plain Item list. Both read
 * the same data.result entries and fall back to empty strings or 0 when a field is missing.
 */
package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.SearchTopResponse
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item

fun SearchTopResponse.toBlock(): Block? {
    // Returns null instead of an empty block when data, or its result, is null or empty.
    if (data?.result.isNullOrEmpty()) return null
    return Block(
        id = "SearchTop",
        name = "Xu hướng gần đây",
        items = data?.result?.map {
            Item(
                id = it.id ?: "",
                titleVie = it.title ?: "",
                releaseDate = it.releaseDate ?: "",
                minAge = it.minAge ?: "",
                avgDuration = it.duration ?: "",
                nation = it.nation ?: "",
                horizontalImage = it.horizontalImage ?: "",
                ribbonPayment = it.ribbonPayment ?: "",
                playDirect = it.playDirect?.toDoubleOrNull()?.toInt() ?: 0,
                metaData = it.metaData ?: listOf(),
                priorityTag = it.priorityTag ?: "",
                totalVideoInPlaylist = it.totalVideoInPlaylist?.toIntOrNull() ?: 0
            )
        } ?: listOf(),
        type = Block.Type.HorizontalSearchTop
    )
}

/**
 * Unlike toBlock, this copies category and leaves playDirect at Item's default value.
 */
fun SearchTopResponse.toItem(): List<Item> {
    if (data?.result.isNullOrEmpty()) return emptyList()
    return data?.result?.map {
        Item(
            id = it.id ?: "",
            titleVie = it.title ?: "",
            releaseDate = it.releaseDate ?: "",
            minAge = it.minAge ?: "",
            avgDuration = it.duration ?: "",
            category = it.category ?: "",
            nation = it.nation ?: "",
            horizontalImage = it.horizontalImage ?: "",
            ribbonPayment = it.ribbonPayment ?: "",
            metaData = it.metaData ?: listOf(),
            priorityTag = it.priorityTag ?: "",
            totalVideoInPlaylist = it.totalVideoInPlaylist?.toIntOrNull() ?: 0
        )
    } ?: listOf()
}
