/*
 * Converts stored history entity rows into domain History values or into playable Items. In both,
 * null text becomes an empty string and unparsable numbers become 0.
 */
package com.valrato.modules.domain.model.movie

import com.valrato.modules.domain.model.general.Item

data class History(
    val id: String = "",
    val episodeIndex: Int = 0,
    val episodeLabel: String = "",
    val episodeDuration: String = "",
    val second: Int = 0,
    val titleVietNam: String = "",
    val titleEnglish: String = "",
    val horizontalImage: String = ""
)

/**
 * Input order is kept, and an empty list gives an empty list. episodeIndex is parsed without a
 * safe call, while second may be null. For example, "12" gives 12, and "abc" or a null second
 * gives 0.
 */
fun List<com.valrato.modules.data.model.entity.History>.toHistory(): List<History> {
    val result = ArrayList<History>()
    forEach {
        result.add(
            History(
                id = it.id,
                titleVietNam = it.titleVietNam ?: "",
                titleEnglish = it.titleEnglish ?: "",
                horizontalImage = it.horizontalImage ?: "",
                episodeIndex = it.episodeIndex.toIntOrNull() ?: 0,
                episodeLabel = it.episodeLabel ?: "",
                episodeDuration = it.episodeDuration ?: "",
                second = it.second?.toIntOrNull() ?: 0
            )
        )
    }
    return result
}

/**
 * Every entry becomes a "vod" Item with idToPlay repeating id and name from the Vietnamese title
 * only.
 */
fun List<com.valrato.modules.data.model.entity.History>.toItem(): List<Item> {
    // The English title, the episode fields and the resume second are not passed to Item.
    val result = ArrayList<Item>()
    forEach {
        result.add(
            Item(
                id = it.id,
                titleVie = it.titleVietNam ?: "",
                horizontalImage = it.horizontalImage ?: "",
                type = "vod",
                idToPlay = it.id
            )
        )
    }
    return result
}
