package com.valrato.modules.domain.model.tv

import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Resolution

/**
 * Every field has a default, so TvChannelDetail() gives an empty detail with channelNumber -1
 * rather than 0. Only bitrates is mutable, so equals and hashCode of an instance can change after
 * it is built if that list is edited.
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
        // The result shares the same bitrates MutableList object with this instance, so adding or
        // removing a bitrate through either is seen by both. The other lists and resolution are
        // shared the same way.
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
