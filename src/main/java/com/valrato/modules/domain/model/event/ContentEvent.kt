package com.valrato.modules.domain.model.event

import android.os.Parcelable
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.general.Resolution
import kotlinx.parcelize.Parcelize
import com.valrato.modules.data.model.remote.DetailEventResponse
import com.valrato.modules.domain.model.general.createBitrateAuto
import com.valrato.modules.domain.model.general.toContent
import com.valrato.modules.util.fplay.SharedPreferences

/**
 * Parcelable holder for one event's playback and display data. Every field has a default, so an
 * empty instance can be built without a response. startTime and endTime are the only var
 * properties, and the converter below fills bitrates and bitratesDefault from the same list.
 */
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
    // Multi-camera tip texts and camera list. showTipDuration and totalCam default to "0" here,
    // but the converter maps missing values to "", so "0" only appears when the response has no
    // multi-camera block at all.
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

    // One camera, with separate stream data for the full view and the mosaic view.
    @Parcelize
    data class MultiCam(
        val full: MultiCamStreamData = MultiCamStreamData(),
        val mosaic: MultiCamStreamData = MultiCamStreamData()
    ) : Parcelable

    // Playback data for one camera stream. The converter below never sets endTime, multicastVo or
    // multiAudio, so after conversion they keep these defaults.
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

    // True only when fee is exactly "0" or "2"; any other value, including the "" default, returns
    // false.
    fun isAllowPlayContent(): Boolean {
        return fee == "0" || fee == "2"
    }
}

/**
 * True when the response has a non-empty multicastVo, its drmType equals "3" and the caller grants
 * CAS access; a null data block fails the first test. When this holds, the converter uses
 * multicastVo instead of multicast.
 */
private fun DetailEventResponse.haveMulticastCas(hasCasAccess: Boolean): Boolean {
    return this.data?.multicastVo.isNullOrEmpty().not()
            && this.data?.drmType == "3"
            && hasCasAccess
}

/**
 * Per-camera twin of haveMulticastCas, applying the same three tests to one camera stream's own
 * fields.
 */
private fun DetailEventResponse.Data.MultiCamStreamData.multiCamHaveMulticastCas(
    hasCasAccess: Boolean
): Boolean {
    return this.multicastVo.isNullOrEmpty().not()
            && this.drmType == "3"
            && hasCasAccess
}

/**
 * Maps the response to a ContentEvent. hasCasAccess decides whether a CAS multicast stream may be
 * used, and sharedPreferences supplies the two background config strings, which are read on every
 * call.
 */
fun DetailEventResponse.toContentEvent(
    sharedPreferences: SharedPreferences,
    hasCasAccess: Boolean
): ContentEvent {
    val bitrates = mutableListOf<Bitrate>()
    // Profiles are walked last to first, so the list is built in the reverse of the response
    // order. A null data or streamProfiles list leaves bitrates empty before the auto step.
    this.data?.streamProfiles?.reversed()?.forEach { streamProfile ->
        if (streamProfile?.manifestId == "multicast") {
            // A profile with manifestId "multicast" is kept only if CAS multicast is usable or a
            // plain multicast address exists; otherwise it is dropped from the list.
            if (this.haveMulticastCas(hasCasAccess) || this.data?.multicast.isNullOrEmpty().not()) {
                // Multicast entry is keyed on the id of the first bitrate already added, or empty if none
                val id = "Multicast/${bitrates.firstOrNull()?.id ?: ""}"
                val description = streamProfile?.description ?: ""
                // A missing or empty name falls back to a fixed default label.
                var name = streamProfile?.name ?: ""
                if (name.isEmpty()) {
                    name = "Mạng ExampleNet [khuyên dùng]"
                }
                bitrates.add(
                    Bitrate(
                        id = id,
                        name = name,
                        description = description,
                        isMulticast = true
                    )
                )
            }
        } else {
            // Every other profile, including a null entry, becomes a regular bitrate; a null entry
            // gets "" for its id, name and description.
            val id = streamProfile?.manifestId ?: ""
            var name = streamProfile?.name ?: ""
            val description = streamProfile?.description ?: ""
            val requirePayment = streamProfile?.requirePayment == "1"
            // The profile whose manifestId equals autoProfile is tagged "auto_default". Example:
            // profiles [A, multicast, B] with autoProfile "B" are walked as B, multicast, A and
            // give [B tagged, Multicast/B, A].
            val isAuto = if (streamProfile?.manifestId == this.data?.autoProfile) "auto_default" else  ""
            bitrates.add(
                Bitrate(
                    id = id,
                    name = name,
                    description = description,
                    requirePayment = requirePayment,
                    type = isAuto
                )
            )
        }
    }
    var isContainAuto = false
    bitrates.forEach {
        if (it.id == this.data?.autoProfile) {
            isContainAuto = true
            // return@forEach only ends this lambda call, so the loop goes on through the remaining
            // entries; the flag stays true once it is set.
            return@forEach
        }
    }
    // When no entry matches, an auto bitrate built from autoProfile goes at the front. With
    // profiles [A, B] and autoProfile "X" the result is [auto(X), B, A]. A null autoProfile never
    // matches a String id, so auto("") is inserted.
    if (isContainAuto.not()) {
        val autoProfile = this.data?.autoProfile ?: ""
        val autoBitrate = createBitrateAuto(autoProfile)
        bitrates.add(0, autoBitrate)
    }
    val payment = ContentEvent.Payment(
        this.data?.payment?.requireVipPrice ?: "",
        this.data?.payment?.requireVipName ?: "",
        this.data?.payment?.requireVipPlan ?: ""
    )
    // Adds one entry per audio track, in response order, with "" for a missing name, so the list
    // length matches multiAudio.
    val audios = mutableListOf<String>()
    this.data?.multiAudio?.forEach { audioInfo ->
        audios.add(audioInfo.audioName ?: "")
    }
    // Stays null when the response has no classification block, unlike the other nested parts,
    // which get empty defaults.
    val classifyContent = this.data?.classifyContent?.let {
        ContentEvent.ClassifyContent(
            position = it.position ?: "",
            prefix = it.prefix ?: "",
            advisories = it.advisories ?: "",
            value = it.value ?: ""
        )
    }
    // Falls back to an empty MultiCamInfo whose showTipDuration and totalCam are "0".
    val multiCamInfo = this.data?.multiCamInfo?.toDomain(hasCasAccess) ?: ContentEvent.MultiCamInfo()

    // Flags compare against "1", except isPremier, which compares against the number 1. channelId
    // and multiCamImageUrl are not passed, so they keep "". multicast takes multicastVo when
    // haveMulticastCas holds and the plain multicast value otherwise. bitratesDefault holds a
    // copy() of each bitrate, so the two lists hold distinct objects that are equal at creation.
    // Resolution values that are missing or non-numeric become 0.
    return ContentEvent(
        id = this.data?.id ?: "",
        commentType = this.data?.commentType ?: "",
        startTime = this.data?.startTime ?: 0L,
        endTime = this.data?.endTime ?: 0L,
        hasMultiCam = this.data?.isMulticam == "1",
        titleImage = this.data?.image?.title ?: "",
        title = this.data?.title ?: "",
        thumb = this.data?.image?.landscape ?: "",
        thumbTitle = this.data?.image?.landscapeTitle ?: "",
        des = this.data?.description ?: "",
        sourceProvider = this.data?.sourceProvider ?: "",
        btnBuyPackage = this.data?.btnBuyPackage ?: "",
        isPremier = this.data?.isPremier == 1,
        isVerimatrix = this.data?.isVerimatrix == "1",
        lowLatency = this.data?.lowLatency == "1",
        fee = this.data?.fee ?: "",
        multicast = if (this.haveMulticastCas(hasCasAccess)) this.data?.multicastVo ?: "" else this.data?.multicast ?: "",
        labelEvent = this.data?.labelEvent ?: "",
        isTvod = this.data?.isTvod == "1",
        drmType = this.data?.drmType ?: "",
        payment = payment,
        bitrates = bitrates,
        bitratesDefault = bitrates.map { it.copy() },
        resolution = Resolution(
            this.data?.resolution?.maxHeight?.toIntOrNull() ?: 0,
            this.data?.resolution?.maxWidth?.toIntOrNull() ?: 0
        ),
        listAudio = audios,
        linkDirect = this.data?.linkDirect ?: "",
        classifyContent = classifyContent,
        metaData = this.data?.metaData ?: emptyList(),
        priorityTag = this.data?.priorityTag ?: "",
        ribbonPayment = this.data?.ribbonPayment ?: "",
        multiCamInfo = multiCamInfo,
        enableSportInteractive = this.data?.enableInteractive == "1",
        enableSportInteractiveOverlay = this.data?.enableInteractiveOverlay == "1",
        overlayLogo = this.data?.overlayLogo ?: "",
        refId = this.data?.refId ?: "",
        autoProfile = this.data?.autoProfile ?: "",
        appId = this.data?.appId ?: "",
        episodeId = this.data?.episodeId ?: "",
        refEpisodeId = this.data?.refEpisodeId ?: "",
        enableReport = this.data?.enableReport == "1",
        reportContentType = this.data?.trackingData?.contentType ?: "",
        isKid = this.data?.isKid == "1",
        metaDataImage = this.data?.highlightedInfo?.map { it.toContent() } ?: emptyList(),
        achievementInfo = this.data?.achievementInfo?.map { it.toContent() } ?: emptyList(),
        configBackgroundLive = sharedPreferences.getConfigBackgroundLabelLive(),
        configBackgroundTime = sharedPreferences.getConfigBackgroundTimeEvent(),
        eventType = this.data?.eventType ?: "",
        assetId = this.data?.assetId ?: ""
    )
}

/**
 * Copies the tip texts with "" for each missing value and converts each camera, keeping the
 * response order.
 */
private fun DetailEventResponse.Data.MultiCamInfo.toDomain(hasCasAccess: Boolean): ContentEvent.MultiCamInfo {
    return ContentEvent.MultiCamInfo(
        btnTipOk = this.btnTipOk ?: "",
        btnTipInfo = this.btnTipInfo ?: "",
        showTipTitle = this.showTipTitle ?: "",
        btnTipDown = this.btnTipDown ?: "",
        btnTipBackForward = this.btnTipBackForward ?: "",
        btnTipBackForwardInMultiview = this.btnTipBackForwardInMultiview ?: "",
        showTipDuration = this.showTipDuration ?: "",
        totalCam = this.totalCam ?: "",
        listMultiCams = this.listMultiCams?.map { dataCam ->
            dataCam.toDomain(hasCasAccess)
        } ?: emptyList()
    )
}

/**
 * A missing full or mosaic stream becomes an empty MultiCamStreamData, so neither is ever null.
 */
private fun DetailEventResponse.Data.MultiCam.toDomain(hasCasAccess: Boolean): ContentEvent.MultiCam {
    return ContentEvent.MultiCam(
        full = this.full?.toMultiCamDomain(hasCasAccess) ?: ContentEvent.MultiCamStreamData(),
        mosaic = this.mosaic?.toMultiCamDomain(hasCasAccess) ?: ContentEvent.MultiCamStreamData()
    )
}

/**
 * Builds one camera stream with the same bitrate rules as toContentEvent, but from the stream's
 * own streamProfiles, autoProfile and multicast fields.
 */
private fun DetailEventResponse.Data.MultiCamStreamData.toMultiCamDomain(hasCasAccess: Boolean): ContentEvent.MultiCamStreamData {
    val multiCam = this

    val bitrates = mutableListOf<Bitrate>()
    // Reverse walk as above. The multicast entry's id uses whichever bitrate is first in the list
    // at that point, or is "Multicast/" if the list is still empty.
    this.streamProfiles?.reversed()?.forEach { streamProfile ->
        if (streamProfile?.manifestId == "multicast") {
            // Same keep-or-drop test for the multicast profile, applied to this camera's fields.
            if (multiCam.multiCamHaveMulticastCas(hasCasAccess) || multiCam.multicast.isNullOrEmpty()
                    .not()
            ) {
                val id = "Multicast/${bitrates.firstOrNull()?.id ?: ""}"
                val description = streamProfile?.description ?: ""
                var name = streamProfile?.name ?: ""
                if (name.isEmpty()) {
                    name = "Mạng ExampleNet [khuyên dùng]"
                }
                bitrates.add(
                    Bitrate(
                        id = id,
                        name = name,
                        description = description,
                        isMulticast = true
                    )
                )
            }
        } else {
            val id = streamProfile?.manifestId ?: ""
            val name = streamProfile?.name ?: ""
            val description = streamProfile?.description ?: ""
            val requirePayment = streamProfile?.requirePayment == "1"
            // Tags the profile that matches this stream's autoProfile as "auto_default".
            val isAuto = if (streamProfile?.manifestId == this.autoProfile) "auto_default" else  ""
            bitrates.add(
                Bitrate(
                    id = id,
                    name = name,
                    description = description,
                    requirePayment = requirePayment,
                    type = isAuto
                )
            )
        }
    }
    var isContainAuto = false
    bitrates.forEach {
        if (it.id == this.autoProfile) {
            isContainAuto = true
            return@forEach
        }
    }
    // Adds an auto bitrate at the front when no entry matches this stream's autoProfile.
    if (isContainAuto.not()) {
        val autoProfile = this.autoProfile ?: ""
        val autoBitrate = createBitrateAuto(autoProfile)
        bitrates.add(0, autoBitrate)
    }
    // multicast follows the same multicastVo-or-multicast choice, and isVerimatrix reads the
    // response field verimatrix. Resolution values that are missing or non-numeric become 0.
    return ContentEvent.MultiCamStreamData(
        id = this.id ?: "",
        sourceProvider = this.sourceProvider ?: "",
        lowLatency = this.lowLatency == "1",
        title = this.title ?: "",
        multicast = if (multiCam.multiCamHaveMulticastCas(hasCasAccess)) multiCam.multicastVo ?: "" else multiCam.multicast ?: "",
        isVerimatrix = this.verimatrix == "1",
        drmType = this.drmType ?: "",
        bitrates = bitrates,
        bitratesDefault = bitrates.map { it.copy() },
        resolution = Resolution(
            maxHeight = this.resolution?.maxHeight?.toIntOrNull() ?: 0,
            maxWidth = this.resolution?.maxWidth?.toIntOrNull() ?: 0
        ),
        autoProfile = this.autoProfile ?: ""
    )
}
