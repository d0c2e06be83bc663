/*
 * Immutable holder for a trailer URL, a required VIP plan name, DASH stream URLs for each codec or
 * HDR variant, and bitrates.
 */
package com.valrato.modules.domain.model.general

/**
 * Every field has a default (empty string, empty list or false), so an instance can be built with
 * no arguments.
 */
data class RequiredLogin(
    val trailerUrl: String = "",
    val requiredVipPlan: String = "",
    val urlDash: String = "",
    val urlDashH265: String = "",
    val urlDashAV1: String = "",
    val urlDashVP9: String = "",
    val urlDashDolbyVision: String = "",
    val urlDashH265HDR10Plus: String = "",
    val urlDashH265HDR: String = "",
    val urlDashH265HLG: String = "",
    val bitrates: List<Bitrate> = emptyList(),
    val customBandwidthMeter: Boolean = false
)
