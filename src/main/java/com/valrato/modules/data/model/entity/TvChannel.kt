/*
 * Describes one TV channel parsed from JSON, with a nested Tracking record; each property has a
 * default used when its key is absent, and only isVerimatrix defaults to null.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * channelNumber and index default to -1, while the other Int fields default to 0; tracking
 * defaults to a fresh Tracking with empty strings.
 */
@JsonClass(generateAdapter = true)
class TvChannel(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "alias_name")
    val aliasName: String? = "",
    @Json(name = "channel_number")
    val channelNumber: Int? = -1,
    @Json(name = "enable_ads")
    val enableAds: Int? = 0,
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "overlay_logo")
    val overlayLogo: String? = "",
    @Json(name = "background")
    val background: String? = "",
    @Json(name = "timeshift")
    val timeshift: Int? = 0,
    @Json(name = "verimatrix")
    val isVerimatrix: String? = null,
    @Json(name = "vip_plan")
    val vipPlan: String? = "",
    @Json(name = "index")
    val index: Int? = -1,
    @Json(name = "pin_top")
    val pinTop: Boolean? = false,
    @Json(name = "group_name")
    val groupName: String? = "",
    @Json(name = "group_id")
    val groupId: String? = "",
    @Json(name = "group_priority")
    val groupPriority: Int? = 0,
    @Json(name = "thumb")
    val thumb: String? = "",
    @Json(name = "original_logo")
    val originalLogo: String? = "",
    @Json(name = "timeshift_limit")
    val timeshiftLimit: Int? = 0,
    @Json(name = "show_icon_timeshift")
    val showIconTimeShift: Int? = 0,
    @Json(name = "ref_id")
    val refId: String? = "",
    @Json(name = "tracking")
    val tracking: Tracking? = Tracking()
) {
    /**
     * Tracking's refId is non-null and defaults to an empty string, whereas contentType may be
     * null.
     */
    @JsonClass(generateAdapter = true)
    class Tracking(
        @Json(name = "ref_id")
        val refId: String = "",
        @Json(name = "content_type")
        val contentType: String? = ""
    )
}
