/*
 * Converts a channel detail response into a TvChannelDetail, mostly by building its bitrate list
 * from the stream profiles and choosing which multicast address to expose. Profiles are walked in
 * reverse order. A multicast entry is added only when a multicast source is present, and an auto
 * bitrate is put in front if no profile matches autoProfile. haveMulticastCas drives both the
 * multicast bitrate check and the multicast field. Its isCheckRequirePayment flag is passed
 * through from toTvChannelDetail and can turn it off.
 */
package com.valrato.modules.domain.model.tv

import com.valrato.modules.data.model.entity.TvChannelDetail as TvChannelDetailEntity
import com.valrato.modules.data.model.remote.TvChannelDetailResponse
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Resolution
import com.valrato.modules.domain.model.general.createBitrateAuto

/**
 * True only when multicastVo is non-empty, drmType is the string "3" and the flag is true; passing
 * false makes it false whatever the data holds.
 */
private fun TvChannelDetailEntity.haveMulticastCas(isCheckRequirePayment: Boolean = true): Boolean =
    !multicastVo.isNullOrEmpty() && drmType == "3" && isCheckRequirePayment

fun TvChannelDetailResponse.toTvChannelDetail(isCheckRequirePayment: Boolean = true): TvChannelDetail? {
    // Stays null when the response has no result, so callers get null rather than a default
    // detail.
    var result: TvChannelDetail? = null
    this.result?.let { data ->
        val bitrates: MutableList<Bitrate> = mutableListOf()
        // Reversing decides the multicast id. For profiles [multicast, hd, sd] the walk is sd, hd,
        // multicast, so the id becomes "Multicast/sd". If multicast is last in the original list,
        // it is met first and the id is just "Multicast/".
        data.streamProfiles?.reversed()?.forEach { profile ->
            if (profile?.manifestId == "multicast") {
                // Without either a CAS multicast or a non-empty plain multicast value, the
                // multicast profile adds no bitrate at all.
                if ((
                        data.haveMulticastCas(
                            isCheckRequirePayment
                        ) || !data.multicast.isNullOrEmpty()
                    )
                ) {
                    bitrates.add(
                        Bitrate(
                            id = "Multicast/" + (bitrates.firstOrNull()?.id ?: ""),
                            name = (profile?.name ?: "")
                                .ifEmpty { "Mạng Example [khuyên dùng]" },
                            description = profile?.description ?: "",
                            isMulticast = true,
                        )
                    )
                }
            } else {
                // Only the profile whose manifestId equals autoProfile gets type "auto_default";
                // requirePayment is true only for the string "1".
                bitrates.add(
                    Bitrate(
                        id = profile?.manifestId ?: "",
                        name = profile?.name ?: "",
                        description = profile?.description ?: "",
                        requirePayment = profile?.requirePayment == "1",
                        type = if (profile?.manifestId == data.autoProfile) "auto_default" else ""
                    )
                )
            }
        }
        // If no added bitrate has the autoProfile id, a generated auto bitrate goes to index 0. So
        // the list is never empty after this step, even with no profiles.
        val autoBR = bitrates.firstOrNull { it.id == data.autoProfile }
        if (autoBR == null) {
            bitrates.add(0, createBitrateAuto(data.autoProfile ?: ""))
        }
        // bitratesDefault gets a copy of each bitrate in its own list, so later edits to bitrates
        // leave it as built. lowLatency is true only for 1. startTime, endTime and the resolution
        // sizes fall back to 0 when their text is not numeric.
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
            multicast = if (data.haveMulticastCas(isCheckRequirePayment)) {
                // With a CAS multicast the multicastVo address is exposed; otherwise it is the
                // plain multicast value, or an empty string when that is null.
                data.multicastVo ?: ""
            } else data.multicast ?: "",
            websiteUrl = data.websiteUrl ?: "",
            drmType = data.drmType ?: "",
            isVipProfile = data.isVipProfile ?: false,
            lowLatency = if (data.lowLatency == 1) true else false,
            bitrates = bitrates,
            bitratesDefault = bitrates.map { it.copy() },
            resolution = Resolution(
                maxHeight = data.resolution?.maxHeight?.toIntOrNull() ?: 0,
                maxWidth = data.resolution?.maxWidth?.toIntOrNull() ?: 0
            ),
            startTime = data.startTime?.toLongOrNull() ?: 0L,
            endTime = data.endTime?.toLongOrNull() ?: 0L,
            linkDirect = data.linKDirect ?: "",
            refId = data.refId ?: "",
            autoProfile = data.autoProfile ?: "",
            appId = data.appId ?: "",
            enableReport = data.enableReport == "1",
            reportContentType = data.trackingData?.contentType ?: "",
            isKid = data.isKid == "1",
            audioConfigName = data.audioConfigName?.map { it ?: "" } ?: listOf(),
            audioModeName = data.audioNameMode ?: ""
        )
    }
    // Non-null only when the response carried a result block.
    return result
}

/**
 * Unlike the other fields, bitrates is a MutableList, so the bitrate list can be changed in place
 * after mapping.
 */
data class TvChannelDetail(
    val id: String = "",
    val aliasName: String = "",
    val channelNumber: Int = -1,
    val description: String = "",
    val enableAds: Int = 0,
    val name: String = "",
    val overlayLogo: String = "",
    val sourceProvider: String = "",
    val enableP2P: Boolean = false,
    val p2pType: String = "",
    val timeshift: Int = 0,
    val isVerimatrix: Boolean = false,
    val vipPlan: String = "",
    val multicast: String = "",
    val websiteUrl: String = "",
    val drmType: String = "",
    val isVipProfile: Boolean = false,
    val lowLatency: Boolean = false,
    val bitrates: MutableList<Bitrate> = mutableListOf(),
    val bitratesDefault: List<Bitrate> = listOf(),
    val resolution: Resolution = Resolution(),
    val startTime: Long = 0,
    val endTime: Long = 0,
    val linkDirect: String = "",
    val refId: String = "",
    val autoProfile: String = "",
    val appId: String = "",
    val enableReport: Boolean = false,
    val reportContentType: String = "",
    val isKid: Boolean = false,
    val audioModeName: String = "",
    val audioConfigName: List<String> = listOf()
) {
    // Builds a new instance from all fields; lists and resolution are passed on as they are
    fun deepCopy(): TvChannelDetail {
        // Because bitrates is handed over as the same list, adding to or removing from it through
        // the copy also changes this instance's list.
        return TvChannelDetail(
            id = this.id,
            aliasName = this.aliasName,
            channelNumber = this.channelNumber,
            description = this.description,
            enableAds = this.enableAds,
            name = this.name,
            overlayLogo = this.overlayLogo,
            sourceProvider = this.sourceProvider,
            enableP2P = this.enableP2P,
            p2pType = this.p2pType,
            timeshift = this.timeshift,
            isVerimatrix = this.isVerimatrix,
            vipPlan = this.vipPlan,
            multicast = this.multicast,
            websiteUrl = this.websiteUrl,
            drmType = this.drmType,
            isVipProfile = this.isVipProfile,
            lowLatency = this.lowLatency,
            bitrates = bitrates,
            bitratesDefault = bitratesDefault,
            resolution = this.resolution,
            startTime = this.startTime,
            endTime = this.endTime,
            linkDirect = this.linkDirect,
            refId = this.refId,
            autoProfile = this.autoProfile,
            appId = this.appId,
            enableReport = this.enableReport,
            reportContentType = this.reportContentType,
            isKid = this.isKid,
            audioModeName = this.audioModeName,
            audioConfigName = this.audioConfigName
        )
    }
}
