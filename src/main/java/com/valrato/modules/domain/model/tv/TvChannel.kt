/*
 * Turns two kinds of remote channel responses into TvChannel objects, giving each missing field a
 * fixed default such as an empty string, 0 or -1. The version 2 mapper also builds groups and
 * schedule days and wraps everything in TvData. The recommendation mapper returns only the channel
 * list. Both finish by writing each channel's position in the returned list into indexInList.
 */
package com.valrato.modules.domain.model.tv

import com.valrato.modules.data.model.remote.TvChannelRecommendationResponse
import com.valrato.modules.data.model.remote.TvChannelVersion2Response

/**
 * Only indexInList is mutable, so a channel's list position can be set after construction; -1 in
 * channelNumber and index is what the mappers use when the response lacks them.
 */
data class TvChannel(
    val id: String = "",
    val aliasName: String = "",
    val channelNumber: Int = -1,
    val enableAds: Int = 0,
    val name: String = "",
    val overlayLogo: String = "",
    val background: String = "",
    val timeshift: Int = 0,
    val isVerimatrix: Boolean = false,
    val vipPlan: String = "",
    val index: Int = -1,
    val pinTop: Boolean = false,
    val groupName: String = "",
    val groupId: String = "",
    val groupPriority: Int = 0,
    val thumb: String = "",
    val originalLogo: String = "",
    val timeshiftLimit: Int = 0,
    var indexInList: Int = 0,
    val showIconTimeShift: Boolean = false,
    val refId: String = ""
)

fun TvChannelVersion2Response.toTvChannel(): TvData {
    /**
     * A null data block or a null list gives an empty list rather than null; inside each item,
     * null fields become empty strings.
     */
    val groups = this.data?.groups?.map {
        Group(
            it.id ?: "",
            it.name ?: "",
            it.icon ?: "",
            it.type ?: "",
            it.focus ?: ""
        )
    } ?: kotlin.collections.emptyList()
    val scheduleDays = this.data?.scheduleDays?.map {
        ScheduleDay(
            it.label ?: "",
            it.value ?: "",
            it.startTime ?: "",
            it.endTime ?: "",
            it.selected ?: "",
            it.textOnTop ?: "",
            it.textOnBottom ?: ""
        )
    } ?: kotlin.collections.emptyList()
    /**
     * Channels stays nullable here and is checked when TvData is built. isVerimatrix is true only
     * for the exact string "1", and showIconTimeShift only for 1, with null counting as 0.
     */
    val channels = this.data?.channels?.map {
        TvChannel(
            it.id,
            it.aliasName ?: "",
            it.channelNumber ?: -1,
            it.enableAds ?: 0,
            it.name ?: "",
            it.overlayLogo ?: "",
            it.background ?: "",
            it.timeshift ?: 0,
            it.isVerimatrix == "1",
            it.vipPlan ?: "",
            it.index ?: -1,
            it.pinTop ?: false,
            it.groupName ?: "",
            it.groupId ?: "",
            it.groupPriority ?: 0,
            it.thumb ?: "",
            it.originalLogo ?: "",
            it.timeshiftLimit ?: 0,
            showIconTimeShift = (it.showIconTimeShift ?: 0) == 1,
            refId = it.tracking?.refId ?: ""
        )
    }
    /**
     * mapIndexed writes indexInList on the same objects it returns, so three channels end up with
     * 0, 1 and 2. The last TvData argument is always an empty list here.
     */
    return TvData(
        groups,
        scheduleDays,
        if (channels.isNullOrEmpty()) { emptyList() } else { channels.toMutableList().mapIndexed { index, tvChannel -> tvChannel.indexInList = index; tvChannel } },
        emptyList()
    )
}

fun TvChannelRecommendationResponse.toTvChannel(): List<TvChannel> {
    // The field mapping matches the version 2 mapper, except that refId is read directly from each
    // item rather than from a tracking block.
    val channels = this.result?.map {
        TvChannel(
            it.id,
            it.aliasName ?: "",
            it.channelNumber ?: -1,
            it.enableAds ?: 0,
            it.name ?: "",
            it.overlayLogo ?: "",
            it.background ?: "",
            it.timeshift ?: 0,
            it.isVerimatrix == "1",
            it.vipPlan ?: "",
            it.index ?: -1,
            it.pinTop ?: false,
            it.groupName ?: "",
            it.groupId ?: "",
            it.groupPriority ?: 0,
            it.thumb ?: "",
            it.originalLogo ?: "",
            it.timeshiftLimit ?: 0,
            showIconTimeShift = (it.showIconTimeShift ?: 0) == 1,
            refId = it.refId ?: ""
        )
    }
    // A null or empty result gives an empty list; otherwise positions are numbered from 0 in
    // response order.
    return if (channels.isNullOrEmpty()) { emptyList() } else { channels.toMutableList().mapIndexed { index, tvChannel -> tvChannel.indexInList = index; tvChannel } }
}
