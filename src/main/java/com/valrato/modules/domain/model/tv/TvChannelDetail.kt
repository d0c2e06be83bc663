package com.valrato.modules.domain.model.tv

import com.valrato.modules.data.model.entity.TvChannelDetail as TvChannelDetailEntity
import com.valrato.modules.data.model.remote.TvChannelDetailResponse
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Resolution
import com.valrato.modules.domain.model.general.createBitrateAuto

/**
 * True only when multicastVo is non-empty, drmType is exactly "3" and the flag is true. Passing
 * false always yields false.
 */
private fun TvChannelDetailEntity.haveMulticastCas(isCheckRequirePayment: Boolean = true): Boolean =
    !multicastVo.isNullOrEmpty() && drmType == "3" && isCheckRequirePayment

/**
 * Returns null when the response carries no result.
 */
fun TvChannelDetailResponse.toTvChannelDetail(isCheckRequirePayment: Boolean = true): TvChannelDetail? {
    var result: TvChannelDetail? = null
    this.result?.let { data ->
        val bitrates: MutableList<Bitrate> = mutableListOf()
        // Profiles are processed from the last one in the response to the first.
        data.streamProfiles?.reversed()?.forEach { profile ->
            if (profile?.manifestId == "multicast") {
                // A multicast profile is kept only if there is a CAS multicast link or a plain
                // multicast link. Otherwise it is dropped.
                if ((
                        data.haveMulticastCas(
                            isCheckRequirePayment
                        ) || !data.multicast.isNullOrEmpty()
                    )
                ) {
                    bitrates.add(
                        Bitrate(
                            id = "Multicast/" + bitrates[0].id,
                            name = (profile?.name ?: "")
                                .ifEmpty { "Mạng Example [khuyên dùng]" },
                            descId = profile?.description ?: "",
                            isSpecialBitRate = true,
                        )
                    )
                }
            } else {
                // Only requirePayment equal to "1" marks a profile as paid. Only the profile whose
                // manifestId equals autoProfile gets the "auto_default" tag.
                bitrates.add(
                    Bitrate(
                        id = profile?.manifestId ?: "",
                        name = profile?.name ?: "",
                        descId = profile?.description ?: "",
                        isRequirePayment = profile?.requirePayment == "1",
                        autoTag = if (profile?.manifestId == data.autoProfile) "auto_default" else ""
                    )
                )
            }
        }
        val autoBR = bitrates.firstOrNull { it.id == data.autoProfile }
        // If no profile id matches autoProfile, an auto entry built from it is inserted at index
        // 0.
        if (autoBR == null) {
            bitrates.add(0, createBitrateAuto(data.autoProfile ?: ""))
        }
        // streamProfilesPlay holds copied Bitrate instances, so replacing one of its entries
        // leaves streamProfiles unchanged.
        result = TvChannelDetail(
            id = data.id,
            aliasName = data.aliasName ?: "",
            channelNumber = data.channelNumber ?: -1,
            description = data.description ?: "",
            enableAds = data.enableAds ?: 0,
            name = data.name ?: "",
            overlayLogo = data.overlayLogo ?: "",
            sourceProvider = data.sourceProvider ?: "",
            enableP2P = data.enableP2P ?: false,
            p2pType = data.p2pType ?: "",
            timeshift = data.timeshift ?: 0,
            isVerimatrix = data.isVerimatrix ?: false,
            vipPlan = data.vipPlan ?: "",
            multicastVo = if (data.haveMulticastCas(isCheckRequirePayment)) {
                // The CAS link wins when it applies. Otherwise the plain multicast link is used,
                // or an empty string if there is none.
                data.multicastVo ?: ""
            } else data.multicast ?: "",
            websiteUrl = data.websiteUrl ?: "",
            drmType = data.drmType ?: "",
            isVipProfile = data.isVipProfile ?: false,
            lowLatency = if (data.lowLatency == 1) true else false,
            streamProfiles = bitrates,
            streamProfilesPlay = bitrates.map { it.copy() },
            streamSize = Resolution(
                height = data.resolution?.maxHeight?.toIntOrNull() ?: 0,
                width = data.resolution?.maxWidth?.toIntOrNull() ?: 0
            ),
            startTime = data.startTime?.toLongOrNull() ?: 0L,
            endTime = data.endTime?.toLongOrNull() ?: 0L,
            directLink = data.linKDirect ?: "",
            refId = data.refId ?: "",
            autoProfile = data.autoProfile ?: "",
            appId = data.appId ?: "",
            isTrackingIBCN = data.enableReport == "1",
            contentType = data.trackingData?.contentType ?: "",
            isKids = data.isKid == "1",
            audioConfigName = data.audioConfigName?.map { it ?: "" } ?: listOf(),
            audioNameMode = data.audioNameMode ?: ""
        )
    }
    return result
}
