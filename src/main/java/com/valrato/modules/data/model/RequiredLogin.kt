/*
 * Plain data holder pairing a trailer URL and plan string with per-codec DASH URLs and a bitrate
 * list.
 */
package com.valrato.modules.data.model

/**
 * Every field has a default, so RequiredLogin() builds an all-empty instance; bitrates reuse
 * RequiredVip.Bitrate.
 */
data class RequiredLogin(
    val trailerUrl: String = "",
    val requiredVipPlan: String = "",
    val urlDash: String = "",
    val urlDashH265: String = "",//H265
    val urlDashAV1: String = "",//AV1
    val urlDashVP9: String = "",//VP9
    val urlDashDolbyVision: String = "",//Dolby Vision
    val urlDashH265HDR10Plus: String = "",
    val urlDashH265HDR: String = "",
    val urlDashH265HLG: String = "",//H265 - HLG
    val bitrates: List<RequiredVip.Bitrate> = listOf(),
    val customBandwidthMeter: Boolean = false
)
