/*
 * Converts a VOD detail network response into a domain model for a detail screen, and defines the
 * nested types it produces. toVodDetail is the entry point: it builds a content block, an ads
 * block and an episode block from the response and from values read from shared preferences, then
 * appends the blocks produced by processDataBlock. Each generated block is wrapped in a Block and
 * collected, in that order, into allBlocks, while block keeps only the processed blocks. Episodes
 * pass through checkAndGetEpisode, which gives each one a bitrate list, and are then split by
 * addEpisodeGroup into pages of 15.
 */
package com.valrato.modules.domain.model.movie

import android.os.Parcelable
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.util.PosterOverlay
import kotlinx.parcelize.Parcelize
import java.util.ArrayList
import com.valrato.modules.data.model.entity.VodDetailV2
import com.valrato.modules.data.model.remote.VodDetailResponse
import com.valrato.modules.domain.model.general.createBitrateAuto
import com.valrato.modules.domain.model.general.toContent
import com.valrato.modules.domain.model.playos.processDataBlock
import com.valrato.modules.util.fplay.SharedPreferences

/**
 * isSuccess and message always come from the response, even when the result is missing and every
 * block keeps its default. allBlocks is the ordered list that toVodDetail fills with block
 * wrappers.
 */
data class VodDetail(
    val isSuccess: Boolean = false,
    val message: String = "",
    val blockContent: BlockContent = BlockContent(),
    val blockAds: BlockAds = BlockAds(),
    val blockEpisode: BlockEpisode = BlockEpisode(),
    val block: List<Block> = emptyList(),
    var allBlocks: List<Block> = emptyList(),
) {
    /**
     * Every field is filled by detachBlockContent, with "" or 0 where the response value is
     * absent. The id and uniqueId defaults apply only when the block is built without arguments.
     */
    data class BlockContent(
        val id: String = "Context",
        val name: String = "",
        val uniqueId: String = "8",
        val vodId: String = "",
        val des: String? = "",
        val titleVietnam: String = "",
        val horizontalImage: String = "",
        val titleImage: String = "",
        val shortDescription: String = "",
        val overlayLogo: String = "",
        val structureIds: List<String> = emptyList(),
        val nation: String = "",
        val sourceProvider: String = "",
        val webUrl: String = "",
        val enableAds: Int = 0,
        val releaseDate: String = "",
        val genre: List<String> = emptyList(),
        val isTvod: Boolean = false,
        val isVip: Int = 0,
        val episodeCurrent: Int = 0,
        val episodeTotal: Int = 0,
        val episodeType: Int = 0,
        val payment: Payment? = Payment(),
        val isVerimatrix: Boolean = false,
        val totalVideo: String = "",
        val isComingSoon: Boolean = false,
        val metaData: List<String> = emptyList(),
        val priorityTag: String = "",
        val classifyContent: ClassifyContent? = null,
        val refId: String = "",
        val appId: String = "",
        val enableReport: Boolean = false,
        val reportContentType: String = "",
        val isKid: Boolean = false,
        val ratings: List<VodRating> = emptyList(),
        val metaDataImage: List<Content> = emptyList(),
        val achievementInfo: List<Content> = emptyList(),
        val duration: String = "",
        val trailerUrl: String = "",
        val shoppertainment: String = "",
    )

    /**
     * Built by checkAndGetPayment only when the response has a payment, so a mapped BlockContent
     * holds null here rather than the empty default.
     */
    @Parcelize
    data class Payment(
        val id: String = "",
        val name: String? = "",
        val price: String? = ""
    ) : Parcelable

    /**
     * Holds the title's maturity rating. Episode declares its own nested ClassifyContent with the
     * same fields, which is not Parcelable.
     */
    @Parcelize
    data class ClassifyContent(
        val position: String = "",
        val prefix: String = "",
        val advisories: String = "",
        val value: String = "",
    ) : Parcelable

    /**
     * toVodDetail creates this block with adsInfor left null. The property is a var, so it can be
     * filled in later without rebuilding the block.
     */
    data class BlockAds(
        val id: String = "ads",
        val name: String = "",
        val uniqueId: String = "9",
        val index: Int = 1,
        var adsInfor: AdsInfor? = null
    )

    /**
     * A mapped block has hasDes true when at least one episode has a non-empty description.
     * episodeGroups is empty when all episodes fit in a single page.
     */
    data class BlockEpisode(
        val id: String = "Episode",
        val name: String = "",
        val uniqueId: String = "10",
        val hasDes: Boolean = false,
        val episodeGroups: List<EpisodeGroup> = emptyList(),
        var episodes: List<Episode> = emptyList()
    )

    /**
     * indexFirst and indexLast are zero-based, inclusive positions in the episode list. name shows
     * the same range counted from one.
     */
    data class EpisodeGroup(
        val id: String = "",
        val name: String = "",
        val indexFirst: Int = 0,
        val indexLast: Int = 0
    )

    /**
     * When mapped from the response, bitratesDefault holds copy() results of the entries in
     * bitrates, so swapping entries in one list does not affect the other.
     */
    data class Episode(
        val id: String = "",
        val vodId: String = "",
        val titleVietnam: String = "",
        val des: String = "",
        val horizontalImage: String = "",
        val ribbonEpisode: String = "",
        val isTrailer: Int? = 0,
        val thumbnailUrl: String = "",
        val duration: String = "0",
        val durationS: String = "",
        var timeWatched: String = "0",
        var bitrates: List<Bitrate> = ArrayList(),
        var bitratesDefault: List<Bitrate> = emptyList(),
        val contents: List<Content>? = null,
        val isLasted: String = "0",
        val addedEpisodeTotal: String = "0",
        val clickEvent: EpisodeClickEvent = EpisodeClickEvent.Normal,
        val episodeId: String = "",
        val isVerimatrix: Boolean = false,
        val classifyContent: ClassifyContent? = null,
        val overlayLogo: String = "",
        val trackingEpisodeId: String = "",
        val refEpisodeId: String = "",
        val isPreview: Boolean = false,
        val isVipUser: Boolean = false,
        val refItemId: String = "",
        val appId: String = "",
        val autoProfile: String = "",
        val enableReport: Boolean = false,
        val reportContentType: String = "",
        val configBackgroundDuration: String = "",
    ) {
        data class ClassifyContent(
            val position: String = "",
            val prefix: String = "",
            val advisories: String = "",
            val value: String = "",
        )
    }
    data class RelatedVod(
        val id: String = "",
        val contentType: String = "",
        val sourceProvider: String = "",
        val des: String = "",
        val ribbonPartner: String = "",
        val ribbonPayment: String = "",
        val ribbonAge: String = "",
        val horizontalImage: String = "",
        val verticalImage: String = "",
        val titleEnglish: String = "",
        val titleVietnam: String = "",
        val trailer: String = "",
        val isNewRibbon: Boolean = false,
        val ribbonNew: String = "",
        val isNew: String = "",
        val releaseDate: String = "",
        val ageMin: String = "",
        val avgDuration: String = "",
        val genre: String = "",
        val nation: String = "",
        val playDirect: Int = 0,
        val titleImage: String = "",
        val metaData: List<String> = emptyList(),
        val priorityTag: String = "",
        val type: String = "",
        val totalVideoInPlaylist: Int = 0,
        val posterOverlay: List<PosterOverlay> = emptyList()
    )

    /**
     * Mapped episodes always carry Normal, the default.
     */
    sealed interface EpisodeClickEvent {
        object Normal: EpisodeClickEvent
        object RequestNext: EpisodeClickEvent
        object RequestPrevious: EpisodeClickEvent
        object RequestPlayFromBegin: EpisodeClickEvent
    }
}

/**
 * Splits the list into pages of 15 episodes. For 32 episodes this gives "1 - 15" (0..14), "16 -
 * 30" (15..29) and "31 - 32" (30..31). For 31 episodes the last page is just "31" (30..30). An
 * empty list gives no pages.
 */
fun List<VodDetail.Episode>.addEpisodeGroup(): List<VodDetail.EpisodeGroup> {
    val listEpisode = this
    val size = 15
    // This is ceiling division: 32 / 15 = 2 with remainder 2, so there are 3 groups.
    val totalGroup = listEpisode.size / size + if (listEpisode.size % size > 0) 1 else 0
    return mutableListOf<VodDetail.EpisodeGroup>().apply {
        for (i in 0 until totalGroup) {
            val startIndex = i * size
            // Only the last group stops at the final index; every other group spans exactly 15
            // entries.
            val endIndex = if( i == totalGroup - 1) {
                listEpisode.size-1
            } else startIndex + size-1
            // A group holding one episode gets a single number instead of a range.
            val title = if (startIndex == endIndex) {
                "${startIndex+1}"
            } else {
                "${startIndex+1} - ${endIndex+1}"
            }
            add(
                VodDetail.EpisodeGroup(
                    name = title,
                    indexFirst = startIndex,
                    indexLast = endIndex
                )
            )
        }
        // Lists of 1 to 15 episodes produce one group, which is removed here, so paging only
        // appears when there are at least two pages.
        if (this.size <= 1) {
            clear()
        }
    }
}

/**
 * Returns a one-element list holding createBitrateAuto(defaultProfile), or createBitrateAuto("")
 * when the profile is null.
 */
private fun checkAndGetBitrate(
    responseEpisode: VodDetailV2.Episode,
    defaultProfile: String?
) : List<Bitrate> {
    val bitrates = mutableListOf<Bitrate>()
    // The list is still empty at this point, so findLast returns null and the run block always
    // adds the auto bitrate at index 0.
    bitrates.findLast {
        it.id == defaultProfile
    } ?: run {
        bitrates.add(0, createBitrateAuto(defaultProfile ?: ""))
    }
    return bitrates
}

/**
 * Maps every response episode in order and returns an empty list when the episodes are null or
 * empty. defaultProfile is the preference value passed in by detachBlockEpisode; it is stored on
 * each episode as configBackgroundDuration. The bitrate profile comes from each episode's own
 * autoProfile.
 */
private fun checkAndGetEpisode(
    response: VodDetailV2,
    defaultProfile: String?
): List<VodDetail.Episode> {
    return mutableListOf<VodDetail.Episode>().apply {
        if(!response.episodes.isNullOrEmpty()) {
            response.episodes?.let { listEpisode ->
                listEpisode.forEach { responseEpisode ->
                    val episodeBitrates = checkAndGetBitrate(responseEpisode, responseEpisode.autoProfile)
                    // String flags become true only when they equal "1", so "0", null or any other
                    // text gives false. isTrailer and timeWatched are always reset to 0 and "0".
                    add(
                        VodDetail.Episode(
                            id = responseEpisode.id,
                            autoProfile = responseEpisode.autoProfile ?: "",
                            titleVietnam = responseEpisode.title ?: "",
                            des = responseEpisode.description ?: "",
                            horizontalImage = responseEpisode.thumb ?: "",
                            ribbonEpisode = responseEpisode.ribbonEpisode ?: "",
                            isTrailer = 0,
                            thumbnailUrl = responseEpisode.timelineImg ?: "",
                            duration = responseEpisode.duration ?: "0",
                            timeWatched = "0",
                            bitrates = episodeBitrates,
                            bitratesDefault = episodeBitrates.map { it.copy() },
                            isLasted = responseEpisode.isLatest ?: "0",
                            durationS = responseEpisode.durationS ?: "",
                            episodeId = responseEpisode.realEpisodeId ?: "",
                            refEpisodeId = responseEpisode.refEpisodeId ?: "",
                            isPreview = responseEpisode.isPreview == "1",
                            isVipUser = responseEpisode.isVip == "1",
                            configBackgroundDuration = defaultProfile.orEmpty()
                        )
                    )
                }
            }
        }
    }
}

/**
 * Returns null when the response has no payment. Missing id, name or price become "".
 */
private fun checkAndGetPayment(
    response: VodDetailV2
) : VodDetail.Payment? {
    return response.payment?.let { paymentResponse ->
        VodDetail.Payment(
            id = paymentResponse.id ?: "",
            name = paymentResponse.name ?: "",
            price = paymentResponse.price ?: ""
        )
    }
}

/**
 * Numeric strings are parsed with toIntOrNull, so a missing or malformed value such as "abc"
 * becomes 0. isTvod, isVerimatrix, enableReport and isKid require the exact text "1". isComingSoon
 * parses first, so "01" also counts as true.
 */
private fun detachBlockContent(responseVodMetaData: VodDetailV2): VodDetail.BlockContent {
    return VodDetail.BlockContent(
        id = responseVodMetaData.id ?: "",
        des = responseVodMetaData.description ?: "",
        titleImage = responseVodMetaData.image?.title ?: "",
        titleVietnam = responseVodMetaData.title ?: "",
        horizontalImage = responseVodMetaData.image?.landscape ?: "",
        overlayLogo = responseVodMetaData.overlayLogo ?: "",
        structureIds = responseVodMetaData.structureIds ?: emptyList(),
        nation = responseVodMetaData.countries ?: "",
        sourceProvider = responseVodMetaData.sourceProvider ?: "",
        webUrl = responseVodMetaData.webUrl ?: "",
        enableAds = responseVodMetaData.enableAds?.toIntOrNull() ?: 0,
        episodeCurrent = responseVodMetaData.episodeCurrent?.toIntOrNull() ?: 0,
        episodeTotal = responseVodMetaData.episodeTotal?.toIntOrNull() ?: 0,
        episodeType = responseVodMetaData.episodeType?.toIntOrNull() ?: 0,
        isTvod = responseVodMetaData.isTvod == "1",
        isVip = responseVodMetaData.isVip?.toIntOrNull() ?: 0,
        payment = checkAndGetPayment(responseVodMetaData),
        isVerimatrix = responseVodMetaData.drm == "1",
        genre = responseVodMetaData.genres ?: emptyList(),
        isComingSoon = responseVodMetaData.isComingSoon?.toIntOrNull() == 1,
        metaData = responseVodMetaData.metaData ?: emptyList(),
        shortDescription = responseVodMetaData.shortDescription ?: "",
        classifyContent = responseVodMetaData.maturityRating?.let {
            // Maps the maturity rating only when it is present; otherwise classifyContent stays
            // null.
            VodDetail.ClassifyContent(
                position = it.position ?: "",
                prefix = it.prefix ?: "",
                advisories = it.advisories ?: "",
                value = it.value ?: ""
            )
        },
        refId = responseVodMetaData.refId ?: "",
        appId = responseVodMetaData.appId ?: "",
        enableReport = responseVodMetaData.enableReport == "1",
        reportContentType = responseVodMetaData.tracking?.contentType?: "",
        isKid = responseVodMetaData.isKid == "1",
        duration = responseVodMetaData.duration ?: "",
        metaDataImage = responseVodMetaData.highlightedInfo?.map { it.toContent() } ?: emptyList(),
        achievementInfo = responseVodMetaData.achievementInfo?.map { it.toContent() } ?: emptyList(),
        trailerUrl = responseVodMetaData.trailerInfo?.url ?: "",
        shoppertainment = responseVodMetaData.shoppertainment ?: ""
    )
}

/**
 * Reads the background-time setting from preferences and passes it to checkAndGetEpisode as the
 * episode profile value.
 */
private fun detachBlockEpisode(
    responseVodMetaData: VodDetailV2,
    sharedPreferences: SharedPreferences
): VodDetail.BlockEpisode {
    val listEpisode = checkAndGetEpisode(
        response = responseVodMetaData,
        defaultProfile = sharedPreferences.getConfigBackgroundTimeEvent()
    )
    // Response episodes that are absent or empty produce the default block: empty name, no groups
    // and no episodes.
    return if (listEpisode.isNotEmpty()) {
        VodDetail.BlockEpisode(
            name = responseVodMetaData.episodeBlockTitle ?: "",
            hasDes = listEpisode.find { it.des.isNotEmpty() } != null,
            episodeGroups = listEpisode.addEpisodeGroup(),
            episodes = listEpisode
        )
    } else {
        VodDetail.BlockEpisode()
    }
}

/**
 * status is true only for "1". When result is null, the method returns early with default blocks
 * and an empty allBlocks, skipping all mapping and every preference read.
 */
fun VodDetailResponse.toVodDetail(sharedPreferences: SharedPreferences): VodDetail {
    val status = this.status == "1"
    val message = this.message?.content ?: ""
    val result = this.result ?: return VodDetail(status, message)

    val listGeneralBlocks = mutableListOf<Block>()
    // The content wrapper is always added first, so it leads allBlocks.
    val blockContent = detachBlockContent(result).apply {
        listGeneralBlocks.add(
            Block(
                uniqueId = "10",
                typeContent = "0",
                convertData = this
            )
        )
    }

    val blockAds = VodDetail.BlockAds()
    // Users whose ad type is "Vip" get no ads wrapper in allBlocks. The BlockAds object is still
    // returned in blockAds either way.
    if (sharedPreferences.userTypeAds() != "Vip") {
        listGeneralBlocks.add(
            Block(
                uniqueId = "9",
                typeContent = "0",
                convertData = blockAds
            )
        )
    }

    // The episode wrapper is added even when there are no episodes, after the content wrapper and
    // the ads wrapper if one was added.
    val blockEpisodes = detachBlockEpisode(result, sharedPreferences).apply {
        listGeneralBlocks.add(
            Block(
                uniqueId = "11",
                typeContent = "0",
                convertData = this
            )
        )
    }
    // When the response has no blocks, listBlocks is empty, so block is empty and allBlocks holds
    // only the generated wrappers.
    val listBlocks = result.blocks?.run {
        processDataBlock()
    } ?: emptyList()

    listGeneralBlocks.addAll(listBlocks)

    // block contains only the processed response blocks. allBlocks contains the same blocks after
    // the two or three generated wrappers.
    return VodDetail(
        isSuccess = status,
        message = message,
        blockContent = blockContent,
        blockAds = blockAds,
        blockEpisode = blockEpisodes,
        block = listBlocks,
        allBlocks = listGeneralBlocks
    )
}
