/*
 * Maps a remote search response into Search rows and, for display, into Item and Block values. The
 * page overload returns a flat list whose unique key combines page and position. It reads
 * resultChannel entries, marked live, only when result yields nothing. The query overload builds
 * Search rows without unique keys and wraps them, via toItem, into a single titled block. Missing
 * strings become empty and unparseable numbers become zero.
 */
@file:JvmName("SearchKt")

package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.SearchResponse
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item

/**
 * Live results always get type "livetv" whatever type holds, and id is reused as idToPlay.
 */
fun Search.toItem(): Item {
    return Item(
        id = id,
        titleVie = title,
        horizontalImage = thumb,
        type = if (isLive) "livetv" else type,
        idToPlay = id,
        playDirect = playDirect,
        totalVideoInPlaylist = totalVideoInPlaylist
    )
}

fun SearchResponse.toSearch(page: Int): List<Search> {
    val listSearch = mutableListOf<Search>()
    // Index is the position within this page, so page 3, index 1 gives "Page:3/Index:1".
    // playDirect parses as a double and then truncates, so "1.0" gives 1 and "abc" gives 0.
    this.result?.forEachIndexed { index, search ->
        listSearch.add(
            Search(
                id = search.id.orEmpty(),
                thumb = search.thumb.orEmpty(),
                title = search.title.orEmpty(),
                unique = "Page:${page}/Index:${index}",
                playDirect = (search.playDirect?.toDoubleOrNull() ?: 0.0).toInt(),
                totalVideoInPlaylist = search.totalVideoInPlaylist?.toIntOrNull() ?: 0,
                type = search.type.orEmpty(),
            )
        )
    }
    // Channel entries are read only when result is null or mapped to nothing, and they keep the
    // default playDirect, count and type.
    if (listSearch.isEmpty()) {
        this.resultChannel?.forEachIndexed { index, tv ->
            listSearch.add(
                Search(
                    id = tv.id.orEmpty(),
                    thumb = tv.thumb.orEmpty(),
                    title = tv.title.orEmpty(),
                    unique = "Page:${page}/Index:${index}",
                    isLive = true,
                )
            )
        }
    }
    return listSearch
}

fun SearchResponse.toSearch(query: String): List<Block> {
    // A null or empty result returns no blocks, whatever resultChannel holds.
    if (this.result.isNullOrEmpty()) return emptyList()

    val listBlock = mutableListOf<Block>()
    // With total fixed at 1 the loop body runs once, so at most one block comes back.
    val total = 1
    repeat(total) {
        val listSearch = mutableListOf<Search>()
        this.result?.forEach { search ->
            listSearch.add(
                Search(
                    id = search.id.orEmpty(),
                    thumb = search.thumb.orEmpty(),
                    title = search.title.orEmpty(),
                    playDirect = (search.playDirect?.toDoubleOrNull() ?: 0.0).toInt(),
                    totalVideoInPlaylist = search.totalVideoInPlaylist?.toIntOrNull() ?: 0,
                    type = search.type.orEmpty(),
                )
            )
        }
        if (listSearch.isEmpty()) {
            this.resultChannel?.forEach { tv ->
                listSearch.add(
                    Search(
                        id = tv.id.orEmpty(),
                        thumb = tv.thumb.orEmpty(),
                        title = tv.title.orEmpty(),
                        isLive = true,
                    )
                )
            }
        }
        if (listSearch.isNotEmpty()) {
            // The id hashes the query plus the repeat index, e.g. "tom0", giving the single block
            // its id.
            listBlock.add(
                Block(
                    id = "${query}${it}".hashCode().toString(),
                    name = "Kết quả tìm kiếm \"${query}\"",
                    type = Block.Type.HorizontalSearchTop,
                    items = listSearch.map { it.toItem() }
                )
            )
        }
    }
    return listBlock
}
