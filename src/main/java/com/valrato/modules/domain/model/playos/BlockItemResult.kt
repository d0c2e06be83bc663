/*
 * Converts block responses into lists of domain Items, reading images, ribbons, trailer bitrate,
 * live TV, payment and block meta fields, with every missing value defaulted. Items are produced
 * only when the response code is 200. getIcon runs twice per item: first to choose the payment
 * ribbon, then with that result so the second ribbon differs from it. processIsRecommend merges
 * the block-level and item-level recommendation flags into "1" or "0". toActionButton reads the
 * same block meta button info separately, and SharedPreferences supplies the saved bitrate and the
 * configured icon images.
 */
package com.valrato.modules.domain.model.playos

import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.data.model.entity.playos.BlockItem
import com.valrato.modules.data.model.remote.playos.BlockItemResponse
import com.valrato.modules.domain.model.general.Resolution
import com.valrato.modules.domain.model.general.toContent
import com.valrato.modules.domain.model.movie.ActionButtonMetaData
import com.valrato.modules.domain.model.util.convertToListDomainData
import com.valrato.modules.util.fplay.SharedPreferences

data class BlockItemResult(
    val code: Int,
    val message: String,
    val data: List<Item> = listOf()
)

/**
 * Every produced item gets the same typeContent, blockId and block meta fields. A needRecommend of
 * "2" marks every item as recommended.
 */
fun BlockItemResponse.toItem(
    sharedPreferences: SharedPreferences,
    typeContent: String,
    blockId: String = "",
    needRecommend: String = "0"
): List<Item> {
    /**
     * Stays empty when the code is not 200 or data is null, so callers get an empty list rather
     * than an error.
     */
    val list = mutableListOf<Item>()
    if (code == 200) {
        data?.let { _data ->
            _data.forEachIndexed { index, blockItem ->
                val icon = getIcon("", blockItem, sharedPreferences)
                // Passing the first icon excludes it. With a top-left label and isNew "1", icon is
                // the label and secondIcon is the new icon. With only a label, secondIcon is "",
                // because the label is skipped and there is no new icon.
                val secondIcon = getIcon(icon, blockItem, sharedPreferences)
                list.add(
                    Item(
                        id = blockItem.id ?: "",
                        titleVie = blockItem.title ?: "",
                        titlePage = blockItem.titlePage,
                        horizontalImage = if (blockItem.image?.horizontal.isNullOrEmpty()
                                .not()
                        ) blockItem.image?.horizontal
                            ?: "" else blockItem.image?.horizontal_title ?: "",
                        horizontalTitleImage = blockItem.image?.horizontal_title ?: "",
                        verticalImage = blockItem.image?.vertical ?: "",
                        titleImage = blockItem.image?.title ?: "",
                        ribbonPayment = icon,
                        ribbonNew = secondIcon,
                        isDynamicMenu = blockItem.isDynamic ?: "",
                        type = blockItem.type ?: "",
                        des = blockItem.detail?.des ?: "",
                        shortDes = blockItem.detail?.shortDes,
                        playDirect = blockItem.playDirect?.toDoubleOrNull()?.toInt() ?: 0,
                        isSubscribed = blockItem.isSubscribed?.toDoubleOrNull()?.toInt() == 1,
                        startTime = blockItem.startTime?.toDoubleOrNull()?.toLong() ?: 0,
                        endTime = blockItem.endTime?.toDoubleOrNull()?.toLong() ?: 0,
                        isNew = blockItem.isNew ?: "",
                        releaseDate = blockItem.detail?.release ?: "",
                        minAge = blockItem.detail?.age ?: "",
                        avgDuration = blockItem.detail?.duration ?: "",
                        category = blockItem.detail?.category ?: "",
                        nation = blockItem.detail?.country ?: "",
                        idToPlay = blockItem.id ?: "",
                        enableTrailer = blockItem.isTrailer == "1",
                        idTrailer = blockItem.idTrailer ?: "",
                        idBitrate = if (blockItem.isTrailer == "1") blockItem.idBitrates?.find {
                            // A bitrate is chosen only when isTrailer is "1". The type selects the
                            // saved preference key: "event" and "livetv" use "livetv", and all
                            // other types use "vod". If the saved bitrate is not among idBitrates,
                            // the last entry is used. For example, with ["a","b"] and a saved
                            // value "c", the result is "b"; with a null list, it is "".
                            it == sharedPreferences.getBitrate(
                                when (blockItem.type) {
                                    "vod" -> "vod"
                                    "livetv" -> "livetv"
                                    "event" -> "livetv"
                                    else -> "vod"
                                }
                            )
                        }.orEmpty().ifEmpty { blockItem.idBitrates?.lastOrNull().orEmpty() } else "",
                        ribbonTopLeft = blockItem.label?.firstOrNull { it.position == "TL" }?.url,
                        referStructureType = blockItem.referStructureType ?: "",
                        commentType = blockItem.commentType ?: "",
                        highlightId = blockItem.highlightId ?: "",
                        channelName = blockItem.channelName ?: "",
                        timeShiftLimit = if (blockItem.showTimeShift == "1") blockItem.timeShiftLimit
                            ?: "" else "",
                        forceUpdate = blockItem.detail?.appForceUpdate?.toIntOrNull() == 1,
                        appUpgradeVersion = blockItem.detail?.appLatestVersion.orEmpty(),
                        appUpgradeFile = blockItem.detail?.appUpgradeFile.orEmpty(),
                        timeWatched = blockItem.timeWatched?.toDoubleOrNull()?.toLong() ?: 0,
                        durationNumber = blockItem.detail?.durationNumber?.toDoubleOrNull()?.toLong()
                            ?: 0,
                        totalVideoInPlaylist = blockItem.totalVideoInPlaylist?.toIntOrNull() ?: 0,
                        typeContent = typeContent,
                        people = blockItem.detail?.people?.map {
                            // people stays null, not empty, when detail.people is absent, and each
                            // missing person field becomes "".
                            Item.People(
                                id = it.id ?: "",
                                name = it.name ?: "",
                                image = it.image ?: "",
                                type = it.type ?: ""
                            )
                        },
                        isPremier = blockItem.isPremier?.toDoubleOrNull()?.toInt() == 1,
                        isMulticam = blockItem.isMulticam?.toDoubleOrNull()?.toInt() == 1,
                        labelEvent = blockItem.labelEvent.orEmpty(),
                        imageLabelPremier = sharedPreferences.getConfigBackgroundLabelLive(),
                        blockName = meta?.name.orEmpty(),
                        blockStyle = meta?.blockStyle.orEmpty(),
                        blockType = meta?.type.orEmpty(),
                        blockId = blockId,
                        randomPosition = blockItem.randomPosition.orEmpty(),
                        index = index,
                        appId = blockItem.appId.orEmpty(),
                        iconImageLive = sharedPreferences.getConfigBackgroundLabelLive(),
                        iconImageLiveTime = sharedPreferences.getConfigBackgroundTimeEvent(),
                        iconStates = blockItem.image?.iconStates.orEmpty(),
                        isPin = blockItem.pin == "1",
                        lowLatency = blockItem.liveTvInformation?.lowLatency == "1",
                        autoProfile = blockItem.liveTvInformation?.autoProfile.orEmpty(),
                        isVerimatrix = blockItem.liveTvInformation?.verimatrix == "1",
                        drmType = blockItem.liveTvInformation?.drmType.orEmpty(),
                        sourceProvider = blockItem.liveTvInformation?.sourceProvider.orEmpty(),
                        resolution = Resolution(
                            maxHeight = blockItem.liveTvInformation?.resolution?.maxHeight?.toIntOrNull()
                                ?: 0,
                            maxWidth = blockItem.liveTvInformation?.resolution?.maxWidth?.toIntOrNull()
                                ?: 0,
                        ),
                        multicast = if (blockItem.liveTvInformation?.multicastVo.isNullOrEmpty()
                                .not() && blockItem.liveTvInformation?.drmType == "3"
                        )
                            blockItem.liveTvInformation?.multicastVo.orEmpty()
                        else
                            blockItem.liveTvInformation?.multicast.orEmpty(),
                        overlayLogo = blockItem.liveTvInformation?.overlayLogo.orEmpty(),
                        posterOverlay = blockItem.posterOverlays?.convertToListDomainData(
                            sharedPreferences
                        ).orEmpty(),
                        trailerAutoProfile = blockItem.autoProfile.orEmpty(),
                        isRecommendData = processIsRecommend(needRecommend, blockItem.isRecommendData),
                        trailerUrl = blockItem.trailerInformation?.url.orEmpty(),
                        metaDataImage = blockItem.ribbonsInformation?.mapNotNull {
                            // Null entries are dropped before conversion, and a null list yields
                            // an empty one.
                            it?.toContent()
                        }.orEmpty(),
                        itm = blockItem.itm.orEmpty(),
                        achievementInfo = blockItem.achievementInfo?.mapNotNull {
                            // achievementInfo is converted the same way: nulls are dropped, and an
                            // absent list becomes empty.
                            it?.toContent()
                        }.orEmpty(),
                        hasLongClickFeature = meta?.btnInfo?.action == "remove",
                        removeContext = meta?.btnInfo?.contextInfo?.data?.map {
                            // removeContext comes from block meta, so every item in the block
                            // shares it. hasLongClickFeature is true only when the meta button
                            // action is "remove".
                            ActionButtonMetaData.RemoveContext(
                                id = it.id.orEmpty(),
                                title = it.title.orEmpty(),
                                titleToggleOff = it.titleToggleOff.orEmpty(),
                            )
                        }.orEmpty(),
                        metaData = blockItem.detail?.metaData ?: emptyList(),
                        priorityTag = blockItem.detail?.priorityTag ?: "",
                    )
                )
            }
        }
    }
    // Items keep the response order, which index = index relies on.
    return list
}

/**
 * Returns "1" when the item flag is "1" or the block flag is "2". For example, block "1" with item
 * "0" gives "0", and block "2" with item "0" gives "1".
 */
fun processIsRecommend(valueNeedRecommendFromBlock: String, valueNeedRecommendFromItem: String): String {
    return if (valueNeedRecommendFromItem == "1" || valueNeedRecommendFromBlock == "2") "1" else "0"
}

/**
 * Missing strings become "", while popUpButtons, contextRemove and navigator stay null when their
 * lists are absent. Arguments are passed by position, so the order must match the
 * ActionButtonMetaData parameter order.
 */
fun BlockItemResponse.toActionButton(): ActionButtonMetaData {
    val action = meta?.btnInfo?.action ?: ""
    val title = meta?.btnInfo?.title ?: ""
    val icon = meta?.btnInfo?.icon ?: ""
    val popUpType = meta?.btnInfo?.popUpInfo?.type ?: ""
    val popUpTitle = meta?.btnInfo?.popUpInfo?.title ?: ""
    val popUpDescription = meta?.btnInfo?.popUpInfo?.description ?: ""
    val popUpButtons = meta?.btnInfo?.popUpInfo?.popUpBtnInfo?.map {
        ActionButtonMetaData.PopUpInfo(it.id ?: "", it.title ?: "")
    }
    val contextRemove = meta?.btnInfo?.contextInfo?.data?.map {
        // contextRemove entries are built without titleToggleOff, while the navigator entries
        // below pass it.
        ActionButtonMetaData.RemoveContext(it.id ?: "", it.title ?: "")
    }
    val navigator = meta?.btnInfo?.navigatorInfo?.data?.map {
        // Navigator entries reuse the RemoveContext type and carry titleToggleOff.
        ActionButtonMetaData.RemoveContext(it.id ?: "", it.title ?: "", it.titleToggleOff ?: "")
    }
    return ActionButtonMetaData(
        action,
        title,
        icon,
        popUpType,
        popUpDescription,
        popUpTitle,
        popUpButtons,
        navigator,
        contextRemove
    )
}

// Returns the top-left label or the "new" icon, skipping whichever equals the icon already chosen.
private fun getIcon(currentIcon: String, item: BlockItem, sharedPreferences: SharedPreferences): String {
    val topLeft = checkIconTopLeft(item)
    // The top-left label takes priority over the new icon unless it equals the icon already
    // chosen.
    if (topLeft != null && topLeft != currentIcon) return topLeft
    val newIcon = checkIconNew(item, sharedPreferences)
    if (newIcon != null && newIcon != currentIcon) return newIcon
    // Returns "" when both candidates are absent or equal the current icon.
    return ""
}

private fun checkIconTopLeft(item: BlockItem): String? {
    val url = item.label?.firstOrNull { it.position == "TL" }?.url
    // An empty URL counts as absent, so selection falls through to the new icon.
    return if (url.isNullOrEmpty()) null else url
}

private fun checkIconNew(item: BlockItem, sharedPreferences: SharedPreferences): String? {
    return if (item.isNew == "1") sharedPreferences.configIconNew() else null
}

private fun checkIconAge(item: BlockItem, sharedPreferences: SharedPreferences): String? {
    val age = item.detail?.age ?: ""
    return when {
        // Matching is by substring and checks "18" first, so "T18" and "16-18" both pick the
        // age-18 icon.
        age.contains("18") -> sharedPreferences.configIconAge18()
        age.contains("16") -> sharedPreferences.configIconAge16()
        age.contains("13") -> sharedPreferences.configIconAge13()
        else -> null
    }
}
