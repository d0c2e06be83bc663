/*
 * Converts a highlight response into general Item objects, one per result entry in result order,
 * and returns an empty list when results is null. Null text fields become empty strings, and id is
 * used both as the item id and as the id to play. Release date, age, duration, category and nation
 * get the same fixed values for every entry.
 */
@file:JvmName("VodHighlightItemKt")

package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.VodHighlightItemResponse
import com.valrato.modules.domain.model.general.Item

fun VodHighlightItemResponse.toItem(): List<Item> {
    val items = mutableListOf<Item>()
    results?.let {
        it.forEach { item ->
            val id = item.id
            val nameVietnam = item.titleVietnam.orEmpty()
            val nameEng = item.titleEnglish.orEmpty()
            val horizontalImg = item.horizontalImage.orEmpty()
            val verticalImg = item.verticalImage.orEmpty()
            val typeFree = item.ribbonPayment.orEmpty()
            // Text like "1.0" parses to 1.0 and truncates to 1, while null or non-numeric text
            // gives 0.
            val isDeeplink = item.playDirect?.toDoubleOrNull()?.toInt() ?: 0

            items.add(
                Item(
                    id = id,
                    titleVie = nameVietnam,
                    titleEng = nameEng,
                    horizontalImage = horizontalImg,
                    ribbonPayment = typeFree,
                    verticalImage = verticalImg,
                    playDirect = isDeeplink,
                    idToPlay = id,
                    releaseDate = "2021",
                    minAge = "18",
                    avgDuration = "2h23m",
                    category = "Hành động",
                    nation = "Mỹ"
                )
            )
        }
    }

    return items
}
