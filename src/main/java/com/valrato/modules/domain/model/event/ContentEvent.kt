package com.valrato.modules.domain.model.event

import android.os.Parcelable
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.general.Resolution
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentEvent(
    val id: String = "",
    val channelId: String = "",
    val commentType: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    val hasMultiCam: Boolean = false,
    val multiCamImageUrl: String = "",
    val titleImage: String = "",
    val title: String = "",
    val thumb: String = "",
    val thumbTitle: String = "",
    val des: String = "",
    val sourceProvider: String = "",
    val btnBuyPackage: String = "",
    val isPremier: Boolean = false,
    val isVerimatrix: Boolean = false,
    val lowLatency: Boolean = false,
    val fee: String = "",
    val multicast: String = "",
    val labelEvent: String = "",
    val isTvod: Boolean = false,
    val drmType: String = "",
    val payment: Payment = Payment(),
    val bitrates: List<Bitrate> = arrayListOf(),
    val bitratesDefault: List<Bitrate> = emptyList(),
    val resolution: Resolution = Resolution(),
    val listAudio: List<String> = emptyList(),
    val linkDirect: String = "",
    val classifyContent: ClassifyContent? = null,
    val metaData: List<String> = emptyList(),
    val priorityTag: String = "",
    val ribbonPayment: String = "",
    val multiCamInfo: MultiCamInfo = MultiCamInfo(),
    val enableSportInteractive: Boolean = false,
    val enableSportInteractiveOverlay: Boolean = false,
    val overlayLogo: String = "",
    val refId: String = "",
    val autoProfile: String = "",
    val appId: String = "",
    val episodeId: String = "",
    val refEpisodeId: String = "",
    val enableReport: Boolean = false,
    val reportContentType: String = "",
    val isKid: Boolean = false,
    val metaDataImage: List<Content> = emptyList(),
    val achievementInfo: List<Content> = emptyList(),
    val configBackgroundLive: String = "",
    val configBackgroundTime: String = "",
    val eventType: String = "",
    val assetId: String = ""
) : Parcelable {
    // showTipDuration and totalCam are strings defaulting to "0", not numbers, and nothing here
    // ties totalCam to the size of listMultiCams.
    @Parcelize
    data class MultiCamInfo(
        val btnTipOk: String = "",
        val btnTipInfo: String = "",
        val showTipTitle: String = "",
        val btnTipDown: String = "",
        val btnTipBackForward: String = "",
        val btnTipBackForwardInMultiview: String = "",
        val showTipDuration: String = "0",
        val totalCam: String = "0",
        val listMultiCams: List<MultiCam> = emptyList()
    ) : Parcelable

    // Each camera carries two separate stream descriptions, full and mosaic, both empty by
    // default.
    @Parcelize
    data class MultiCam(
        val full: MultiCamStreamData = MultiCamStreamData(),
        val mosaic: MultiCamStreamData = MultiCamStreamData()
    ) : Parcelable

    // endTime here is a String, unlike the Long endTime on ContentEvent.
    @Parcelize
    data class MultiCamStreamData(
        val id: String = "",
        val sourceProvider: String = "",
        val lowLatency: Boolean = false,
        val title: String = "",
        val multicast: String = "",
        val isVerimatrix: Boolean = false,
        val endTime: String = "",
        val drmType: String = "",
        val multicastVo: String = "",
        val bitrates: List<Bitrate> = arrayListOf(),
        val bitratesDefault: List<Bitrate> = emptyList(),
        val resolution: Resolution = Resolution(),
        val multiAudio: List<String> = emptyList(),
        val autoProfile: String = ""
    ) : Parcelable

    @Parcelize
    data class Payment(
        val requireVipPrice: String = "",
        val requireVipName: String = "",
        val requireVipPlan: String = "",
    ) : Parcelable

    @Parcelize
    data class ClassifyContent(
        val position: String = "",
        val prefix: String = "",
        val advisories: String = "",
        val value: String = "",
    ) : Parcelable

    // Playback is allowed only when fee is exactly "0" or "2". The default empty fee, or values
    // like " 0" or "00", return false.
    fun isAllowPlayContent(): Boolean {
        return fee == "0" || fee == "2"
    }
}
