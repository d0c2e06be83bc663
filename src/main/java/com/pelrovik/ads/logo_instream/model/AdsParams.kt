/*
 * Mutable holder for ad request parameters: player and screen size, user, device, channel and page
 * identifiers, and ad position and output settings; every field has a default, so callers can
 * build it empty and fill fields later.
 */
package com.pelrovik.ads.logo_instream.model

/**
 * Size fields are nullable but default to 0, so readers must handle both null and zero.
 */
data class AdsParams (
    var uuid: String? = "",
    var playerWidth: Int? = 0,
    var playerHeight: Int? = 0,
    var screenWidth: Int? = 0,
    var screenHeight: Int? = 0,
    var webUrl: String? = null,
    var channelId: String? = null,
    var userType: String? = null,
    var isUseData: Boolean = false,
    var appVersion: String? = null,
    var userId: String? = null,
    var platform: String? = null,
    var platformType: PlatformType = PlatformType.SMARTTV,
    var macAddress: String = "",
    var deviceTypeName: String = "",
    var position: String = "", //pos  Vị trí quảng cáo
    var posType: String = "single", //Loại vị trí quảng cáo
    var outType: String ="html", //Loại trả về
    var pageId: String ="",
    var profileId: String ="",
    var profileType: String ="",
    var categoriesId: String ="",
    var vad: String ="1.0.2401",
    var contentId: String ="",
    )
