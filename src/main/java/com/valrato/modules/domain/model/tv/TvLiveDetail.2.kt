package com.valrato.modules.domain.model.tv

import com.valrato.modules.data.model.remote.DetailEventResponse
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Resolution
import com.valrato.modules.domain.model.general.createBitrateAuto
import yc.p_2

fun DetailEventResponse.toTvLiveDetail(enableMulticastDrm: Boolean): TvLiveDetail {
    val bitrates = arrayListOf<Bitrate>()
    data?.streamProfiles?.let { p_2.Z0(it) }?.forEach { streamProfile ->
        if (streamProfile?.manifestId == "multicast") {
            // A multicast profile is only offered when a multicast source is available
            if (haveMulticastCas(this, enableMulticastDrm) || !data?.multicast.isNullOrEmpty()) {
                // This relies on a non-multicast profile having been added earlier, because the id
                // is built from the first entry so far. For example, a first id "hd" gives
                // "Multicast/hd". If a multicast profile comes first, bitrates is empty and
                // indexing it throws.
                bitrates.add(
                    Bitrate(
                        id = "Multicast/" + bitrates[0].id,
                        name = streamProfile.name.orEmpty().ifEmpty { "Mạng Nova [khuyên dùng]" },
                        description = streamProfile.description.orEmpty(),
                        isMulticast = true,
                    )
                )
            }
        } else {
            // If both manifestId and autoProfile are null, they compare equal and this profile
            // still gets the "auto_default" label.
            bitrates.add(
                Bitrate(
                    id = streamProfile?.manifestId ?: "",
                    name = streamProfile?.name ?: "",
                    description = streamProfile?.description.orEmpty(),
                    haveCas = streamProfile?.requirePayment == "1",
                    autoBitrateLabel = if (streamProfile?.manifestId == data?.autoProfile) "auto_default" else "",
                )
            )
        }
    }

    // The auto entry is inserted only after the loop, so multicast ids refer to the first real
    // profile and never to the auto entry. When autoProfile is null, no id built above can match
    // it, so an auto entry with an empty id is added.
    if (bitrates.find { it.id == data?.autoProfile } == null) bitrates.add(
        0,
        createBitrateAuto(data?.autoProfile ?: "")
    )
    // Flags arrive as strings and are true only for exactly "1". Any other value, or null, gives
    // false.
    return TvLiveDetail(
        id = data?.id ?: "",
        eventId = data?.commentType ?: "",
        startTime = data?.startTime ?: 0L,
        endTime = data?.endTime ?: 0L,
        duration = data?.isMulticam == "1",
        thumbnailHorizontalLogo = data?.image?.title ?: "",
        thumbnailHorizontalWithTitle = data?.title ?: "",
        horizontalCoverImg = data?.image?.landscape ?: "",
        horizontalCoverTitle = data?.image?.landscapeTitle ?: "",
        description = data?.description ?: "",
        streamingService = data?.sourceProvider ?: "",
        packageInfo = data?.btnBuyPackage ?: "",
        hasMoment = data?.isPremier == 1,
        placeHolderContent = data?.isVerimatrix == "1",
        hasLowLatency = data?.lowLatency == "1",
        fee = data?.fee ?: "",
        cdnLiveUrl = if (haveMulticastCas(this, enableMulticastDrm)) {
            // The multicastVo URL needs all three conditions in haveMulticastCas. A multicast
            // profile can still be listed from a non-empty multicast value alone.
            data?.multicastVo ?: ""
        } else {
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
        originalBitrates = bitrates.map { it.copy() },
        maxResolution = Resolution(
            maxWidth = data?.resolution?.maxWidth?.toIntOrNull() ?: 0,
            maxHeight = data?.resolution?.maxHeight?.toIntOrNull() ?: 0,
        ),
        multiAudios = arrayListOf<String>().apply {
            // A null audioName becomes "" rather than being dropped, so list positions still line
            // up with multiAudio.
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
        enableInteractive = data?.enableInteractive == "1",
        enableInteractiveOverlay = data?.enableInteractiveOverlay == "1",
        overlayLogo = data?.overlayLogo ?: "",
        refId = data?.refId ?: "",
        autoProfile = data?.autoProfile ?: "",
        appId = data?.appId ?: "",
        episodeId = data?.episodeId ?: "",
        refEpisodeId = data?.refEpisodeId ?: "",
        enableReport = data?.enableReport == "1",
        contentDetail = data?.trackingData?.contentType ?: "",
        isKid = data?.isKid == "1",
    )
}

/**
 * If the caller disables multicast DRM, this returns false even when multicastVo and drmType are
 * present.
 */
private fun haveMulticastCas(data: DetailEventResponse, enableMulticastDrm: Boolean): Boolean {
    return !data.data?.multicastVo.isNullOrEmpty() &&
            data.data?.drmType == "3" &&
            enableMulticastDrm
}

private fun multiCamHaveMulticastCas(
    data: DetailEventResponse.Data.MultiCamStreamData,
    enableMulticastDrm: Boolean
): Boolean {
    return !data.multicastVo.isNullOrEmpty() &&
            data.drmType == "3" &&
            enableMulticastDrm
}

/**
 * A missing full or mosaic feed becomes an empty default instead of null.
 */
private fun DetailEventResponse.Data.MultiCam.toDomain(enableMulticastDrm: Boolean): TvLiveDetail.MultiCam {
    return TvLiveDetail.MultiCam(
        full?.toMultiCamDomain(enableMulticastDrm) ?: TvLiveDetail.MultiCamStreamData(),
        mosaic?.toMultiCamDomain(enableMulticastDrm) ?: TvLiveDetail.MultiCamStreamData(),
    )
}

private fun DetailEventResponse.Data.MultiCamStreamData.toMultiCamDomain(
    enableMulticastDrm: Boolean
): TvLiveDetail.MultiCamStreamData {
    val bitrates = arrayListOf<Bitrate>()
    streamProfiles?.let { p_2.Z0(it) }?.forEach { streamProfile ->
        if (streamProfile?.manifestId == "multicast") {
            // A multicast profile is only offered when a multicast source is available
            if (multiCamHaveMulticastCas(this, enableMulticastDrm) || !multicast.isNullOrEmpty()) {
                // Same rule as the top-level list: at least one non-multicast profile must precede
                // a multicast profile.
                bitrates.add(
                    Bitrate(
                        id = "Multicast/" + bitrates[0].id,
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
                    haveCas = streamProfile?.requirePayment == "1",
                    autoBitrateLabel = if (streamProfile?.manifestId == autoProfile) "auto_default" else "",
                )
            )
        }
    }

    if (bitrates.find { it.id == autoProfile } == null) bitrates.add(
        0,
        createBitrateAuto(autoProfile ?: "")
    )
    // Here the stream URL picks multicastVo from multicastVo and drmType alone. enableMulticastDrm
    // only affects which profiles are kept.
    return TvLiveDetail.MultiCamStreamData(
        id = id ?: "",
        title = title ?: "",
        sourceProvider = sourceProvider ?: "",
        isLowLatency = lowLatency == "1",
        streamUrl = if (!multicastVo.isNullOrEmpty() && drmType == "3") multicastVo ?: "" else multicast ?: "",
        isVerimatrix = verimatrix == "1",
        drmType = drmType ?: "",
        maxResolution = Resolution(
            maxWidth = resolution?.maxWidth?.toIntOrNull() ?: 0,
            maxHeight = resolution?.maxHeight?.toIntOrNull() ?: 0,
        ),
        bitrates = bitrates,
        originalBitrates = bitrates.map { it.copy() },
        autoProfile = autoProfile ?: "",
    )
}

/**
 * A missing list of cameras becomes an empty list. Each camera is mapped with the same
 * enableMulticastDrm flag.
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
