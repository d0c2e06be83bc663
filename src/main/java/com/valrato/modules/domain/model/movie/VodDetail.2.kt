package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.entity.VodDetailV2
import com.valrato.modules.data.model.remote.VodDetailResponse
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.createBitrateAuto
import com.valrato.modules.domain.model.general.toContent
import com.valrato.modules.domain.model.playos.processDataBlock
import com.valrato.modules.util.fplay.SharedPreferences

/**
 * Splits episodes into groups of 15 for the range picker, e.g. 32 episodes give "1 - 15", "16 -
 * 30", "31 - 32"; an empty list gives no groups.
 */
fun List<VodDetail.Episode>.addEpisodeGroup(): List<VodDetail.EpisodeGroup> {
    val listEpisode = this
    val size = 15
    // Rounds up, so a partial final chunk still gets its own group.
    val totalGroup = listEpisode.size / size + if (listEpisode.size % size > 0) 1 else 0
    return mutableListOf<VodDetail.EpisodeGroup>().apply {
        for (i in 0 until totalGroup) {
            val startIndex = i * size
            // The last group ends at the final episode, so it may hold fewer than 15.
            val endIndex = if( i == totalGroup - 1) {
                listEpisode.size-1
            } else startIndex + size-1
            // A group holding one episode, e.g. the 31st of 31, is titled "31" rather than "31 -
            // 31".
            val title = if (startIndex == endIndex) {
                "${startIndex+1}"
            } else {
                "${startIndex+1} - ${endIndex+1}"
            }
            add(
                VodDetail.EpisodeGroup(
                    title = title,
                    startIndex = startIndex,
                    endIndex = endIndex
                )
            )
        }
        // With 15 or fewer episodes there is nothing to pick between, so no groups are returned.
        if (this.size <= 1) {
            clear()
        }
    }
}

private fun checkAndGetBitrate(
    responseEpisode: VodDetailV2.Episode,
    defaultProfile: String?
) : List<Bitrate> {
    val bitrates = mutableListOf<Bitrate>()
    // The list starts empty, so this always adds one auto entry built from defaultProfile, or from
    // "" when it is null.
    bitrates.findLast {
        it.id == defaultProfile
    } ?: run {
        bitrates.add(0, createBitrateAuto(defaultProfile ?: ""))
    }
    return bitrates
}

private fun checkAndGetEpisode(
    response: VodDetailV2,
    defaultProfile: String?
): List<VodDetail.Episode> {
    return mutableListOf<VodDetail.Episode>().apply {
        // No episodes, whether null or empty, yields an empty list.
        if(!response.episodes.isNullOrEmpty()) {
            response.episodes?.let { listEpisode ->
                listEpisode.forEach { responseEpisode ->
                    val episodeBitrates = checkAndGetBitrate(responseEpisode, responseEpisode.autoProfile)
                    // Flags are true only for the exact string "1". Resume and ribbon index always
                    // start at zero.
                    add(
                        VodDetail.Episode(
                            id = responseEpisode.id,
                            autoProfile = responseEpisode.autoProfile ?: "",
                            episode = responseEpisode.title ?: "",
                            des = responseEpisode.description ?: "",
                            thumb = responseEpisode.thumb ?: "",
                            ribbonEpisode = responseEpisode.ribbonEpisode ?: "",
                            indexRibbon = 0,
                            timeLineImg = responseEpisode.timelineImg ?: "",
                            duration = responseEpisode.duration ?: "0",
                            resume = "0",
                            episodeBitrates = episodeBitrates,
                            episodeBitratesForContentPlay = episodeBitrates.map { it.copy() },
                            isLatest = responseEpisode.isLatest ?: "0",
                            durationS = responseEpisode.durationS ?: "",
                            realEpisodeId = responseEpisode.realEpisodeId ?: "",
                            refEpisodeId = responseEpisode.refEpisodeId ?: "",
                            isPreview = responseEpisode.isPreview == "1",
                            isVip = responseEpisode.isVip == "1",
                            bitrate = defaultProfile
                        )
                    )
                }
            }
        }
    }
}

private fun checkAndGetPayment(
    response: VodDetailV2
) : VodDetail.Payment? {
    // Null when the response has no payment.
    return response.payment?.let { paymentResponse ->
        VodDetail.Payment(
            id = paymentResponse.id ?: "",
            name = paymentResponse.name ?: "",
            price = paymentResponse.price ?: ""
        )
    }
}

private fun detachBlockContent(responseVodMetaData: VodDetailV2): VodDetail.BlockContent {
    // Numeric fields that are missing or not integers become 0. isComingSoon is true only when the
    // value parses to 1.
    return VodDetail.BlockContent(
        id = responseVodMetaData.id ?: "",
        des = responseVodMetaData.description ?: "",
        portrait = responseVodMetaData.image?.title ?: "",
        title = responseVodMetaData.title ?: "",
        landscape = responseVodMetaData.image?.landscape ?: "",
        logoIntro = responseVodMetaData.overlayLogo ?: "",
        categories = responseVodMetaData.structureIds ?: emptyList(),
        country = responseVodMetaData.countries ?: "",
        provider = responseVodMetaData.sourceProvider ?: "",
        urlPartner = responseVodMetaData.webUrl ?: "",
        enableAds = responseVodMetaData.enableAds?.toIntOrNull() ?: 0,
        episodesCurrent = responseVodMetaData.episodeCurrent?.toIntOrNull() ?: 0,
        episodesTotal = responseVodMetaData.episodeTotal?.toIntOrNull() ?: 0,
        episodesType = responseVodMetaData.episodeType?.toIntOrNull() ?: 0,
        isTvod = responseVodMetaData.isTvod == "1",
        isVip = responseVodMetaData.isVip?.toIntOrNull() ?: 0,
        payment = checkAndGetPayment(responseVodMetaData),
        isDRM = responseVodMetaData.drm == "1",
        genres = responseVodMetaData.genres ?: emptyList(),
        isComingSoon = responseVodMetaData.isComingSoon?.toIntOrNull() == 1,
        metaData = responseVodMetaData.metaData ?: emptyList(),
        shortDescription = responseVodMetaData.shortDescription ?: "",
        classifyContent = responseVodMetaData.maturityRating?.let {
            // Null when the response has no maturity rating.
            VodDetail.ClassifyContent(
                positionRating = it.position ?: "",
                prefixRating = it.prefix ?: "",
                advisories = it.advisories ?: "",
                value = it.value ?: ""
            )
        },
        refId = responseVodMetaData.refId ?: "",
        appId = responseVodMetaData.appId ?: "",
        enableReport = responseVodMetaData.enableReport == "1",
        contentType = responseVodMetaData.tracking?.contentType?: "",
        isKid = responseVodMetaData.isKid == "1",
        duration = responseVodMetaData.duration ?: "",
        highlightInfo = responseVodMetaData.highlightedInfo?.map { it.toContent() } ?: emptyList(),
        achievementInfo = responseVodMetaData.achievementInfo?.map { it.toContent() } ?: emptyList(),
        urlTrailer = responseVodMetaData.trailerInfo?.url ?: "",
        shoppertainment = responseVodMetaData.shoppertainment ?: ""
    )
}

private fun detachBlockEpisode(
    responseVodMetaData: VodDetailV2,
    sharedPreferences: SharedPreferences
): VodDetail.BlockEpisode {
    val listEpisode = checkAndGetEpisode(
        response = responseVodMetaData,
        defaultProfile = sharedPreferences.getConfigBackgroundTimeEvent()
    )
    // With no episodes, the block keeps its defaults and has no groups.
    return if (listEpisode.isNotEmpty()) {
        VodDetail.BlockEpisode(
            episodesBlockName = responseVodMetaData.episodeBlockTitle ?: "",
            hasEpisodeDes = listEpisode.find { it.des.isNotEmpty() } != null,
            listEpisodeGroup = listEpisode.addEpisodeGroup(),
            listEpisode = listEpisode
        )
    } else {
        VodDetail.BlockEpisode()
    }
}

/**
 * Status is true only when the response status is "1".
 */
fun VodDetailResponse.toVodDetail(sharedPreferences: SharedPreferences): VodDetail {
    val status = this.status == "1"
    val message = this.message?.content ?: ""
    // Without a result, only status and message are returned, with every block left at its
    // default.
    val result = this.result ?: return VodDetail(status, message)

    val listGeneralBlocks = mutableListOf<Block>()
    // listGeneralBlocks order is content, then ads unless the user ad type is "Vip", then
    // episodes, then the response blocks.
    val blockContent = detachBlockContent(result).apply {
        listGeneralBlocks.add(
            Block(
                blockType = "10",
                itemType = "0",
                content = this
            )
        )
    }

    val blockAds = VodDetail.BlockAds()
    if (sharedPreferences.userTypeAds() != "Vip") {
        listGeneralBlocks.add(
            Block(
                blockType = "9",
                itemType = "0",
                content = VodDetail.BlockAds()
            )
        )
    }

    val blockEpisodes = detachBlockEpisode(result, sharedPreferences).apply {
        listGeneralBlocks.add(
            Block(
                blockType = "11",
                itemType = "0",
                content = this
            )
        )
    }
    // Response blocks are also kept apart in listBlocks, without the three fixed blocks.
    val listBlocks = result.blocks?.run {
        processDataBlock(this)
    } ?: emptyList()

    listGeneralBlocks.addAll(listBlocks)

    return VodDetail(
        status = status,
        message = message,
        blockContent = blockContent,
        blockAds = blockAds,
        blockEpisodes = blockEpisodes,
        listBlocks = listBlocks,
        listGeneralBlocks = listGeneralBlocks
    )
}
