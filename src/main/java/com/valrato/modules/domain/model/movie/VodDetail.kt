package com.valrato.modules.domain.model.movie

import android.os.Parcelable
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.util.PosterOverlay
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

/**
 * A default instance has isSuccess false and an empty message. Only allBlocks is var. Because this
 * is a data class, reassigning it changes equals and hashCode.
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
     * Default id "Context" and uniqueId "8" differ from those of BlockAds and BlockEpisode, so
     * each of the three sections has a distinct identity even when built from defaults.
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

    @Parcelize
    data class Payment(
        val id: String = "",
        val name: String? = "",
        val price: String? = ""
    ) : Parcelable

    @Parcelize
    data class ClassifyContent(
        val position: String = "",
        val prefix: String = "",
        val advisories: String = "",
        val value: String = "",
    ) : Parcelable

    /**
     * adsInfor stays null until ad info is attached. It is var so it can be set after
     * construction.
     */
    data class BlockAds(
        val id: String = "ads",
        val name: String = "",
        val uniqueId: String = "9",
        val index: Int = 1,
        var adsInfor: AdsInfor? = null
    )

    /**
     * episodes is var while episodeGroups is val, so the episode list can be replaced without
     * rebuilding the block.
     */
    data class BlockEpisode(
        val id: String = "Episode",
        val name: String = "",
        val uniqueId: String = "10",
        val hasDes: Boolean = false,
        val episodeGroups: List<EpisodeGroup> = emptyList(),
        var episodes: List<Episode> = emptyList()
    )

    data class EpisodeGroup(
        val id: String = "",
        val name: String = "",
        val indexFirst: Int = 0,
        val indexLast: Int = 0
    )

    /**
     * duration and timeWatched are strings that default to "0". The var fields are part of equals
     * and hashCode, so mutating them changes equality. bitrates gets a fresh ArrayList for each
     * instance.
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
        // Inside Episode this nested type shadows VodDetail.ClassifyContent.
        // Episode.classifyContent therefore uses this non-Parcelable copy.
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
     * Sealed, so a when over these singleton objects can be exhaustive without an else branch.
     */
    sealed interface EpisodeClickEvent {
        object Normal: EpisodeClickEvent
        object RequestNext: EpisodeClickEvent
        object RequestPrevious: EpisodeClickEvent
        object RequestPlayFromBegin: EpisodeClickEvent
    }
}
