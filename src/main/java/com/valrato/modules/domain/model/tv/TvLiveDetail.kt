package com.valrato.modules.domain.model.tv

import android.os.Parcelable
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Resolution
import kotlinx.parcelize.Parcelize
import com.valrato.modules.data.model.remote.DetailEventResponse
import com.valrato.modules.domain.model.general.createBitrateAuto

/**
 * Every property has a default, so an empty instance can be built. Only startTime and endTime are
 * var, so they are the only fields that can change after construction. The mapper fills
 * bitratesDefault with copy() results of the bitrates entries, so changing a Bitrate in one list
 * does not change the other.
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
    // The fee is compared as an exact string, so an empty fee, "1", "00" or " 0" all count as not
    // free.
    fun isFree() = fee == "0" || fee == "2"

    // The mapper fills each field from the response payment and uses an empty string where a value
    // is missing.
    @Parcelize
    data class Payment(
        val requireVipPrice: String = "",
        val requireVipName: String = "",
        val requireVipPlan: String = ""
    ) : Parcelable

    // TvLiveDetail keeps this null when the response has no classification. When one exists, each
    // missing part becomes an empty string.
    @Parcelize
    data class ClassifyContent(
        val position: String = "",
        val prefix: String = "",
        val advisories: String = "",
        val value: String = "",
    ) : Parcelable

    // The defaults here give "0" for showTipDuration and totalCam, but the mapper puts "" when the
    // response value is null. Code that parses these strings must handle both.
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

    @Parcelize
    data class MultiCam(
        val full: MultiCamStreamData = MultiCamStreamData(),
        val mosaic: MultiCamStreamData = MultiCamStreamData()
    ) : Parcelable

    // The mapper never sets endTime, multicastVo or multiAudio, so they keep their defaults.
    // multicast holds whichever URL toMultiCamDomain chose.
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

/**
 * If data or streamProfiles is null, the loop adds nothing and the list ends up holding only the
 * auto entry.
 */
fun DetailEventResponse.toTvLiveDetail(enableMulticastDrm: Boolean): TvLiveDetail {
    val bitrates = arrayListOf<Bitrate>()
    // The profiles are walked in reverse order, which decides the multicast id. For the response
    // order [multicast, hd, sd], the walk goes sd, hd, multicast, so the id is "Multicast/sd". For
    // [hd, sd, multicast], multicast comes first and the id is "Multicast/". A null profile goes
    // to the else branch.
    data?.streamProfiles?.reversed()?.forEach { streamProfile ->
        if (streamProfile?.manifestId == "multicast") {
            // A multicast profile is only offered when a multicast source is available
            if (haveMulticastCas(this, enableMulticastDrm) || !data?.multicast.isNullOrEmpty()) {
                // The id is built from the first entry so far. For example, a first id "hd" gives
                // "Multicast/hd". If a multicast profile comes first, bitrates is empty and the
                // id is just "Multicast/".
                bitrates.add(
                    Bitrate(
                        id = "Multicast/" + bitrates.firstOrNull()?.id.orEmpty(),
                        name = streamProfile.name.orEmpty().ifEmpty { "Mạng Nova [khuyên dùng]" },
                        description = streamProfile.description.orEmpty(),
                        isMulticast = true,
                    )
                )
            }
        } else {
            // requirePayment is true only for the exact string "1". A null profile gets an empty
            // id and name. If both its manifestId and autoProfile are null, the two compare equal
            // and it is still marked "auto_default".
            bitrates.add(
                Bitrate(
                    id = streamProfile?.manifestId ?: "",
                    name = streamProfile?.name ?: "",
                    description = streamProfile?.description.orEmpty(),
                    requirePayment = streamProfile?.requirePayment == "1",
                    type = if (streamProfile?.manifestId == data?.autoProfile) "auto_default" else "",
                )
            )
        }
    }

    // The auto entry is added at index 0 only when no id matches autoProfile. For autoProfile
    // "auto" with profiles [hd, sd], the result is [auto entry, sd, hd]. When autoProfile is null,
    // no id can match because the ids are non-null, so the entry from createBitrateAuto("") is
    // inserted.
    if (bitrates.find { it.id == data?.autoProfile } == null) bitrates.add(
        0,
        createBitrateAuto(data?.autoProfile ?: "")
    )
    // Most flags are true only when the string is exactly "1". isPremier is the exception and is
    // compared with the number 1.
    return TvLiveDetail(
        id = data?.id ?: "",
        commentType = data?.commentType ?: "",
        startTime = data?.startTime ?: 0L,
        endTime = data?.endTime ?: 0L,
        hasMultiCam = data?.isMulticam == "1",
        titleImage = data?.image?.title ?: "",
        title = data?.title ?: "",
        thumb = data?.image?.landscape ?: "",
        thumbTitle = data?.image?.landscapeTitle ?: "",
        des = data?.description ?: "",
        sourceProvider = data?.sourceProvider ?: "",
        btnBuyPackage = data?.btnBuyPackage ?: "",
        isPremier = data?.isPremier == 1,
        isVerimatrix = data?.isVerimatrix == "1",
        lowLatency = data?.lowLatency == "1",
        fee = data?.fee ?: "",
        multicast = if (haveMulticastCas(this, enableMulticastDrm)) {
            // This uses the same test as the bitrate loop, so the URL comes from multicastVo
            // exactly when the CAS condition adds the multicast profile.
            data?.multicastVo ?: ""
        } else {
            // Without the CAS condition, the plain multicast URL is used, and it may be empty.
            data?.multicast ?: ""
        },
        labelEvent = data?.labelEvent ?: "",
        isTvod = data?.isTvod == "1",
        drmType = data?.drmType ?: "",
        payment = TvLiveDetail.Payment(
            requireVipPrice = data?.payment?.requireVipPrice ?: "",
            requireVipName = data?.payment?.requireVipName ?: "",
            requireVipPlan = data?.payment?.requireVipPlan ?: "",
        ),
        bitrates = bitrates,
        bitratesDefault = bitrates.map { it.copy() },
        resolution = Resolution(
            maxWidth = data?.resolution?.maxWidth?.toIntOrNull() ?: 0,
            maxHeight = data?.resolution?.maxHeight?.toIntOrNull() ?: 0,
        ),
        listAudio = arrayListOf<String>().apply {
            // A null audioName becomes an empty string, so listAudio has one entry per multiAudio
            // item.
            data?.multiAudio?.forEach { add(it.audioName ?: "") }
        },
        linkDirect = data?.linkDirect ?: "",
        classifyContent = if (data?.classifyContent == null) null else TvLiveDetail.ClassifyContent(
            position = data?.classifyContent?.position ?: "",
            prefix = data?.classifyContent?.prefix ?: "",
            advisories = data?.classifyContent?.advisories ?: "",
            value = data?.classifyContent?.value ?: "",
        ),
        metaData = data?.metaData ?: emptyList(),
        priorityTag = data?.priorityTag ?: "",
        ribbonPayment = data?.ribbonPayment ?: "",
        multiCamInfo = data?.multiCamInfo?.toDomain(enableMulticastDrm) ?: TvLiveDetail.MultiCamInfo(),
        enableSportInteractive = data?.enableInteractive == "1",
        enableSportInteractiveOverlay = data?.enableInteractiveOverlay == "1",
        overlayLogo = data?.overlayLogo ?: "",
        refId = data?.refId ?: "",
        autoProfile = data?.autoProfile ?: "",
        appId = data?.appId ?: "",
        episodeId = data?.episodeId ?: "",
        refEpisodeId = data?.refEpisodeId ?: "",
        enableReport = data?.enableReport == "1",
        reportContentType = data?.trackingData?.contentType ?: "",
        isKid = data?.isKid == "1",
    )
}

/**
 * All three conditions must hold: a non-empty multicastVo, drmType equal to the string "3", and
 * the flag turned on. With the flag off, the result is false whatever the response contains.
 */
private fun haveMulticastCas(data: DetailEventResponse, enableMulticastDrm: Boolean): Boolean {
    return !data.data?.multicastVo.isNullOrEmpty() &&
            data.data?.drmType == "3" &&
            enableMulticastDrm
}

/**
 * Applies the same three-part test as haveMulticastCas, but to the fields of one camera stream
 * instead of the top-level data.
 */
private fun multiCamHaveMulticastCas(
    data: DetailEventResponse.Data.MultiCamStreamData,
    enableMulticastDrm: Boolean
): Boolean {
    return !data.multicastVo.isNullOrEmpty() &&
            data.drmType == "3" &&
            enableMulticastDrm
}

/**
 * A missing full or mosaic stream becomes an empty MultiCamStreamData, so both sides are always
 * non-null.
 */
private fun DetailEventResponse.Data.MultiCam.toDomain(enableMulticastDrm: Boolean): TvLiveDetail.MultiCam {
    return TvLiveDetail.MultiCam(
        full?.toMultiCamDomain(enableMulticastDrm) ?: TvLiveDetail.MultiCamStreamData(),
        mosaic?.toMultiCamDomain(enableMulticastDrm) ?: TvLiveDetail.MultiCamStreamData(),
    )
}

/**
 * Builds the stream's bitrates with the same steps as toTvLiveDetail: reverse order, the multicast
 * id rule, "auto_default" marking and auto insertion. It uses the camera's own streamProfiles,
 * autoProfile and multicast fields.
 */
private fun DetailEventResponse.Data.MultiCamStreamData.toMultiCamDomain(
    enableMulticastDrm: Boolean
): TvLiveDetail.MultiCamStreamData {
    val bitrates = arrayListOf<Bitrate>()
    streamProfiles?.reversed()?.forEach { streamProfile ->
        if (streamProfile?.manifestId == "multicast") {
            // A multicast profile is only offered when a multicast source is available
            if (multiCamHaveMulticastCas(this, enableMulticastDrm) || !multicast.isNullOrEmpty()) {
                // Same rule as the top-level list: the id is built from the first entry so far.
                bitrates.add(
                    Bitrate(
                        id = "Multicast/" + bitrates.firstOrNull()?.id.orEmpty(),
                        name = streamProfile.name.orEmpty().ifEmpty { "Mạng Nova [khuyên dùng]" },
                        description = streamProfile.description.orEmpty(),
                        isMulticast = true,
                    )
                )
            }
        } else {
            bitrates.add(
                Bitrate(
                    id = streamProfile?.manifestId ?: "",
                    name = streamProfile?.name ?: "",
                    description = streamProfile?.description.orEmpty(),
                    requirePayment = streamProfile?.requirePayment == "1",
                    type = if (streamProfile?.manifestId == autoProfile) "auto_default" else "",
                )
            )
        }
    }

    // When the camera has no autoProfile, the auto entry is always inserted, as in the top-level
    // list.
    if (bitrates.find { it.id == autoProfile } == null) bitrates.add(
        0,
        createBitrateAuto(autoProfile ?: "")
    )
    // As for the main stream, the URL picks multicastVo only when multiCamHaveMulticastCas holds.
    return TvLiveDetail.MultiCamStreamData(
        id = id ?: "",
        title = title ?: "",
        sourceProvider = sourceProvider ?: "",
        lowLatency = lowLatency == "1",
        multicast = if (multiCamHaveMulticastCas(this, enableMulticastDrm)) multicastVo ?: "" else multicast ?: "",
        isVerimatrix = verimatrix == "1",
        drmType = drmType ?: "",
        resolution = Resolution(
            maxWidth = resolution?.maxWidth?.toIntOrNull() ?: 0,
            maxHeight = resolution?.maxHeight?.toIntOrNull() ?: 0,
        ),
        bitrates = bitrates,
        bitratesDefault = bitrates.map { it.copy() },
        autoProfile = autoProfile ?: "",
    )
}

/**
 * The arguments are positional, so their order must follow the MultiCamInfo constructor. Null
 * showTipDuration and totalCam become "" here, not the class default "0".
 */
private fun DetailEventResponse.Data.MultiCamInfo.toDomain(enableMulticastDrm: Boolean): TvLiveDetail.MultiCamInfo {
    return TvLiveDetail.MultiCamInfo(
        btnTipOk ?: "",
        btnTipInfo ?: "",
        showTipTitle ?: "",
        btnTipDown ?: "",
        btnTipBackForward ?: "",
        btnTipBackForwardInMultiview ?: "",
        showTipDuration ?: "",
        totalCam ?: "",
        listMultiCams?.map { it.toDomain(enableMulticastDrm) } ?: emptyList()
    )
}
