package com.valrato.modules.domain.model.tv

import android.os.Parcelable
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Resolution
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so a new field must be added there to
 * survive the parcel. Every field has a default, so an empty instance can be built. startTime and
 * endTime are var and may change after creation.
 */
@Parcelize
data class TvLiveDetail(
    val id: String = "",
    val channelId: String = "",
    val commentType: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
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
    val bitratesDefault: List<Bitrate> = listOf(),
    val resolution: Resolution = Resolution(),
    val listAudio: List<String> = listOf(),
    val linkDirect: String = "",
    val classifyContent: ClassifyContent? = null,
    val metaData: List<String> = listOf(),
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
    val isKid: Boolean = false
) : Parcelable {
    // Fee is compared as text, so only the exact strings "0" and "2" count as free; the empty
    // default, or "0" with spaces around it, counts as paid.
    fun isFree() = fee == "0" || fee == "2"

    @Parcelize
    data class Payment(
        val requireVipPrice: String = "",
        val requireVipName: String = "",
        val requireVipPlan: String = ""
    ) : Parcelable

    @Parcelize
    data class ClassifyContent(
        val position: String = "",
        val prefix: String = "",
        val advisories: String = "",
        val value: String = "",
    ) : Parcelable

    // showTipDuration and totalCam are strings defaulting to "0". Nothing keeps totalCam equal to
    // the size of listMultiCams.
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
        val listMultiCams: List<MultiCam> = listOf()
    ) : Parcelable

    // Each camera carries two separate streams, full and mosaic.
    @Parcelize
    data class MultiCam(
        val full: MultiCamStreamData = MultiCamStreamData(),
        val mosaic: MultiCamStreamData = MultiCamStreamData()
    ) : Parcelable

    // endTime here is a String, unlike the Long endTime of TvLiveDetail.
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
        val bitratesDefault: List<Bitrate> = listOf(),
        val resolution: Resolution = Resolution(),
        val multiAudio: List<String> = listOf(),
        val autoProfile: String = ""
    ) : Parcelable
}
