/*
 * Turns a highlight response into two domain shapes: a list of HighlightItem for the highlight
 * view, and a list of the generic Item. Both extension functions walk the response's results in
 * order and build one output per entry, replacing null text with empty strings, null times and
 * numbers with zero and null channel lists with empty lists. The live state of each entry comes
 * from Utils, using the start and end times after they have been defaulted. The functions share no
 * state and can be called in any order.
 */
package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.HighlightItemResponse
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.util.Utils

/**
 * Every property has a default, so an instance can be built from any subset of named arguments,
 * and data class equality compares all properties by value.
 */
data class HighlightItem(
    val id: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val contentType: String = "",
    val partnerIcon: String = "",
    val pinTop: Boolean = false,
    val priority: Int = 0,
    val referStructureId: String = "",
    val referStructureType: String = "",
    val idToPlay: String = "",
    val ribbonPartner: String = "",
    val ribbonPayment: String = "",
    val ribbonAge: String = "",
    val structureId: String = "",
    val structureName: String = "",
    val title: String = "",
    val titleOrigin: String = "",
    val titleVie: String = "",
    val tvChannelId: List<String> = emptyList(),
    val tvChannelName: List<String> = emptyList(),
    val type: String = "",
    val smallImage: String = "",
    val standingImage: String = "",
    val wideImage: String = "",
    val liveState: Int = 0,
    val liveTime: String = "",
)

fun HighlightItemResponse.toHighlightItem(): List<HighlightItem> {
    val highlightItems = mutableListOf<HighlightItem>()
    /**
     * When results is null the block is skipped and the returned list is empty.
     */
    results?.let { list ->
        with(list) {
            // Each entry adds exactly one HighlightItem, in the order of results, with no
            // filtering, so duplicate entries produce duplicate items.
            for (highlight in this) {
                val id = highlight.id
                val title = highlight.title.orEmpty()
                val titleVie = highlight.titleVie.orEmpty()
                val titleOrigin = highlight.titleOrigin.orEmpty()
                val smallImage = highlight.smallImage.orEmpty()
                val standingImage = highlight.standingImage.orEmpty()
                val startTime = highlight.startTime ?: 0L
                val endTime = highlight.endTime ?: 0L
                val priority = highlight.priority ?: 0
                val ribbonAge = highlight.ribbonAge.orEmpty()
                val structureId = highlight.structureId
                val ribbonPartner = highlight.ribbonPartner.orEmpty()
                val ribbonPayment = highlight.ribbonPayment.orEmpty()
                val tvchannelId = highlight.tvchannelId ?: listOf()
                val tvchannelName = highlight.tvchannelName ?: listOf()
                // liveState and liveTime are both derived by Utils from the same defaulted pair,
                // so an entry with both times missing is judged on 0 and 0.
                val status = Utils.statusBetweenStartAndEndTime(startTime, endTime)
                val timeStartOut = Utils.timeBetweenStartAndEndTime(startTime, endTime)
                val type = highlight.type.orEmpty()
                // imageType is stored as contentType, and referredObjectId is stored as idToPlay.
                val imageType = highlight.imageType.orEmpty()
                val referred = highlight.referredObjectId.orEmpty()
                val wideImage = highlight.wideImage.orEmpty()
                // referStructureId, referStructureType, partnerIcon, pinTop and structureName are
                // not passed, so they keep their defaults of empty string or false.
                highlightItems.add(
                    HighlightItem(
                        id = id,
                        startTime = startTime,
                        endTime = endTime,
                        contentType = imageType,
                        priority = priority,
                        title = title,
                        titleOrigin = titleOrigin,
                        titleVie = titleVie,
                        smallImage = smallImage,
                        standingImage = standingImage,
                        type = type,
                        tvChannelId = tvchannelId,
                        tvChannelName = tvchannelName,
                        liveState = status,
                        liveTime = timeStartOut,
                        idToPlay = referred,
                        ribbonPartner = ribbonPartner,
                        ribbonPayment = ribbonPayment,
                        ribbonAge = ribbonAge,
                        structureId = structureId,
                        wideImage = wideImage
                    )
                )
            }
        }
    }
    /**
     * A new list is returned on every call, even when results is null.
     */
    return highlightItems
}

/**
 * The fields are mapped onto the generic Item: titleVie becomes title, titleOrigin becomes name,
 * ribbonPayment stays ribbonPayment and referredObjectId becomes idToPlay.
 */
fun HighlightItemResponse.toItem(): List<Item> {
    val highlightItems = mutableListOf<Item>()
    results?.let { list ->
        with(list) {
            // One Item is added per result, in the same order as results.
            for (highlight in this) {
                val id = highlight.id
                // titleVie goes to titleVie and titleOrigin goes to titleEng, while smallImage and
                // standingImage become horizontalImage and verticalImage.
                val titleVie = highlight.titleVie.orEmpty()
                val titleOrigin = highlight.titleOrigin.orEmpty()
                val smallImage = highlight.smallImage.orEmpty()
                val standingImage = highlight.standingImage.orEmpty()
                val startTime = highlight.startTime ?: 0L
                val endTime = highlight.endTime ?: 0L
                val ribbonPayment = highlight.ribbonPayment.orEmpty()
                // Only the live state is computed here; unlike toHighlightItem, no live time text
                // is produced.
                val status = Utils.statusBetweenStartAndEndTime(startTime, endTime)
                val type = highlight.type.orEmpty()
                val referred = highlight.referredObjectId.orEmpty()
                // The response's referStructureType is carried into the Item's referStructureType.
                val structureId = highlight.referStructureType
                // playDirect is parsed as a decimal and then truncated toward zero, so "1.0" gives
                // 1, "1.9" gives 1, and null or unparsable text such as "abc" gives 0.
                val playDirect = highlight.playDirect?.toDoubleOrNull()?.toInt() ?: 0
                val tvchannelIds = highlight.tvchannelId ?: listOf()
                highlightItems.add(
                    Item(
                        id = id,
                        titleVie = titleVie,
                        titleEng = titleOrigin,
                        horizontalImage = smallImage,
                        verticalImage = standingImage,
                        ribbonPayment = ribbonPayment,
                        type = type,
                        idToPlay = referred,
                        referStructureType = structureId,
                        playDirect = playDirect,
                        startTime = startTime,
                        endTime = endTime,
                        liveState = status,
                        tvChannelId = tvchannelIds,
                        releaseDate = "2021",
                        minAge = "18",
                        avgDuration = "2h23m",
                        category = "Hành động",
                        nation = "Mỹ"
                    )
                )
            }
        }
    }
    // The list is empty when results is null or has no entries.
    return highlightItems
}
