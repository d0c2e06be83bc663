package com.valrato.modules.domain.model.general

import android.content.Intent
import android.graphics.drawable.Drawable
import com.valrato.modules.domain.model.movie.ActionButtonMetaData
import com.valrato.modules.domain.model.util.PosterOverlay

/**
 * Every constructor property takes part in equals, hashCode and copy, including the mutable
 * isSubscribed, isLock, timeToCollectData and isChecked. Changing one of these after the item is
 * stored in a hashed set or map, or compared by value, changes its equality and hash.
 */
data class Item(
    val id: String = "",
    val titleVie: String = "",
    val titleEng: String = "",
    val titlePage: String? = null,
    val horizontalImage: String? = null,
    val horizontalTitleImage: String? = null,
    val verticalImage: String? = null,
    val verticalTitleImage: String? = null,
    val squareImage: String? = null,
    val titleImage: String? = null,
    val ribbonPayment: String? = null,
    val ribbonTopLeft: String? = null,
    val ribbonNew: String? = null,
    val isNewRibbon: Boolean = false,
    val isDynamicMenu: String = "",
    val type: String = "",

    val des: String = "",
    val shortDes: String? = null,
    val playDirect: Int = 0,
    var isSubscribed: Boolean = false,
    val liveState: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val isNew: String? = null,

    val releaseDate: String? = null,
    val minAge: String? = null,
    val avgDuration: String? = null,
    val category: String? = null,
    val nation: String? = null,

    val idToPlay: String = "",
    val metaData: List<String> = emptyList(),
    val priorityTag: String = "",
    val aiTag: Boolean = false,

    val convertObject: Any? = null,

    val people: List<People>? = null,

    val enableTrailer: Boolean = false,
    val idTrailer: String = "",

    val idBitrate: String = "",

    val referStructureType: String? = null,

    val commentType: String = "",
    val highlightId: String = "",
    val channelName: String = "",

    val timeShiftLimit: String = "",

    val drawableBanner: Drawable? = null,
    val intent: Intent? = null,
    val priority: Int = 0,
    val appUpgradeVersion: String = "",
    val forceUpdate: Boolean = false,
    val appUpgradeFile: String = "",
    val timeWatched: Long? = null,
    val durationNumber: Long? = null,

    val totalVideoInPlaylist: Int = 0,
    var isLock: Boolean = false,
    val typeContent: String = "",
    val isPremier: Boolean = false,
    val isMulticam: Boolean = false,
    val labelEvent: String = "",
    val imageLabelPremier: String = "",
    val blockName: String = "",
    val blockStyle: String = "",
    val blockType: String = "",
    val blockId: String = "",
    val randomPosition: String = "",
    val index: Int = 0,
    val appId: String = "",
    val tvChannelId: List<String> = emptyList(),
    val iconImageLive: String = "",
    val iconImageLiveTime: String = "",
    val iconStates: String = "",
    val isPin: Boolean = false,
    val lowLatency: Boolean = false,
    val autoProfile: String = "",
    val isVerimatrix: Boolean = false,
    val sourceProvider: String = "",
    val overlayLogo: String = "",

    val resolution: Resolution = Resolution(),

    val multicast: String = "",
    val drmType: String = "",
    val posterOverlay: List<PosterOverlay> = emptyList(),

    val isRecommendData : String = "",

    val trailerUrl: String = "",
    val metaDataImage: List<Content> = emptyList(),
    val achievementInfo: List<Content> = emptyList(),
    val itm: String = "",
    val trailerAutoProfile : String = "",

    var timeToCollectData: Long = 0L,

    var isChecked: Boolean = false,

    val hasLongClickFeature: Boolean = false,
    val removeContext: List<ActionButtonMetaData.RemoveContext> = emptyList()
) {
    // The match is exact and case-sensitive against "livetv", "event" and "eventtv". An empty or
    // differently cased type returns false.
    fun needRefreshEventTime(): Boolean {
        val list = arrayListOf("livetv", "event", "eventtv")
        return list.contains(type)
    }

    // Count and avgRate are kept as strings and all fields default to empty, so nothing here
    // parses or checks them as numbers.
    data class RibbonInformation(
        val count : String = "",
        val bgColor : String = "",
        val avgRate : String = "",
        val icon : String = "",
        val content : String = "",
        val type : String = ""
    )

    // Every field is nullable but defaults to an empty string. It is null only when null is passed
    // in explicitly.
    data class People(
        val id: String? = "",
        val name: String? = "",
        val image: String? = "",
        val type: String? = ""
    )
}
