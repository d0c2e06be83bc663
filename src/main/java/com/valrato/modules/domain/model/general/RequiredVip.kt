/*
 * Groups preview and trailer links, plan text, button labels, DASH URLs for several codecs and HDR
 * formats, a stream and a bitrate list into one immutable value.
 */
package com.valrato.modules.domain.model.general

import com.valrato.modules.domain.model.Stream

/**
 * Every parameter has a default, so RequiredVip() with no arguments is valid, and copy() can
 * change only the fields that differ.
 */
data class RequiredVip(
    val previewUrl: String = "",
    val requireVipName: String = "",
    val requireVipPlan: String = "",
    val requireVipPrice: String = "",
    val trailerUrl: String = "",
    val isTvod: Boolean = false,
    val requireVipDescription: String = "",
    val requireVipImage: String = "",
    val requireVipTitle: String = "",
    val requireVipBtnActive: String = "",
    val requireVipBtnSkip: String = "",
    val urlDash: String = "",
    val urlDashH265: String = "",
    val urlDashAV1: String = "",
    val urlDashVP9: String = "",
    val urlDashDolbyVision: String = "",
    val urlDashH265HDR10Plus: String = "",
    val urlDashH265HDR: String = "",
    val urlDashH265HLG: String = "",
    val enablePreview: Boolean = false,
    val requiredVipMessage: RequiredVipMessage = RequiredVipMessage(),
    val stream : Stream = Stream(),
    val bitrates: List<Bitrate> = emptyList()
){
    /**
     * Holds three text fields, each empty by default, and is the type of requiredVipMessage.
     */
    data class RequiredVipMessage(
        val title: String = "",
        val subtitle: String = "",
        val available: String = ""
    )
}
