/*
 * Converts stored History and HistoryV2 records and remote history responses into HistoryVod, and
 * converts HistoryVod back into History. Each conversion into HistoryVod maps a null or empty
 * progress string to "0" and parses that string into startPosition.
 */
@file:JvmName("HistoryVodKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.entity.History
import com.valrato.modules.data.model.entity.HistoryV2
import com.valrato.modules.data.model.remote.EpisodeHistoryResponse
import com.valrato.modules.data.model.remote.VodHistoryResponse

/**
 * A null receiver gives null. Example: second null or "" yields "0" and 0, and "125" yields "125"
 * and 125; non-numeric text makes toLong throw.
 */
fun History?.toHistoryVod(): HistoryVod? {
    if (this == null) {
        return null
    }
    return HistoryVod(
        id = this.id,
        episodeIndex = this.episodeIndex,
        episodeLabel = this.episodeLabel ?: "",
        episodeDuration = this.episodeDuration ?: "",
        second = (this.second ?: "0").ifEmpty { "0" },
        startPosition = if ((this.second ?: "0").isEmpty()) 0 else (this.second ?: "0").toLong(),
        titleVietNam = this.titleVietNam ?: "",
        titleEnglish = this.titleEnglish ?: "",
        horizontalImage = this.horizontalImage ?: ""
    )
}

/**
 * startPosition and historyEpisode are dropped, so progress survives only through second.
 */
fun HistoryVod.toHistory(): History {
    return History(
        id = this.id,
        episodeIndex = this.episodeIndex,
        episodeLabel = this.episodeLabel,
        episodeDuration = this.episodeDuration,
        second = this.second.ifEmpty { "0" },
        titleVietNam = this.titleVietNam,
        titleEnglish = this.titleEnglish,
        horizontalImage = this.horizontalImage
    )
}

fun HistoryV2.toHistory(vodId: String): HistoryVod {
    return HistoryVod(
        id = vodId,
        episodeIndex = this.chapterId,
        episodeDuration = this.duration ?: "",
        second = (this.timePlayed ?: "0").ifEmpty { "0" },
        startPosition = if ((this.timePlayed ?: "0").isEmpty()) 0 else (this.timePlayed ?: "0").toLong()
    )
}

fun VodHistoryResponse?.toHistoryVod(vodId: String): HistoryVod? {
    val data = this?.data ?: return null
    // Null or empty items make the whole result null; a null lastChapterId becomes "", which
    // selects the first item.
    val lastedEpisode = data.items?.let {
        it.findLastedEpisode(data.lastChapterId ?: "")
    }

    if (lastedEpisode == null) {
        return null
    }

    // Example: items [A with chapterId "1", B with "2"] and lastChapterId "2" give episodeIndex
    // "2", while historyEpisode holds both items in order.
    return HistoryVod(
        id = vodId,
        episodeIndex = lastedEpisode.chapterId,
        episodeDuration = lastedEpisode.duration ?: "",
        second = (lastedEpisode.timePlayed ?: "0").ifEmpty { "0" },
        startPosition = if ((lastedEpisode.timePlayed ?: "0").isEmpty()) 0 else (lastedEpisode.timePlayed ?: "0").toLong(),
        historyEpisode = data.items?.map {
            it.toHistory(vodId)
        } ?: emptyList()
    )
}

/**
 * Same mapping as HistoryV2.toHistory, except that a null response gives null.
 */
fun EpisodeHistoryResponse?.toHistoryVod(vodId: String): HistoryVod? {
    if (this == null) {
        return null
    }
    return HistoryVod(
        id = vodId,
        episodeIndex = this.chapterId,
        episodeDuration = this.duration ?: "",
        second = (this.timePlayed ?: "0").ifEmpty { "0" },
        startPosition = if ((this.timePlayed ?: "0").isEmpty()) 0 else (this.timePlayed ?: "0").toLong()
    )
}

// Picks the episode matching chapterId, falling back to the first item.
private fun List<HistoryV2>.findLastedEpisode(chapterId: String): HistoryV2? {
    return if (this.isEmpty()) {
        null
    } else if (chapterId.length > 0) {
        // A chapterId that matches nothing still yields an item, so a non-empty list never returns
        // null.
        this.find { it.chapterId == chapterId } ?: this.firstOrNull()
    } else {
        this.firstOrNull()
    }
}
