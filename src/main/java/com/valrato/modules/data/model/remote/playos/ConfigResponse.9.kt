package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Declares no properties, so its generated adapter skips every key and reads nothing; it only
 * groups the nested types.
 */
@JsonClass(generateAdapter = true)
class ConfigResponse {
    /**
     * Defaults in the nested classes apply only when a key is absent; an explicit JSON null still
     * yields null, so callers must handle null lists and titles.
     */
    @JsonClass(generateAdapter = true)
    class Data {
        // Codec/stream entries that must not be used, grouped by codec and DRM/HDR variant
        @JsonClass(generateAdapter = true)
        data class StreamBlackList (
            @Json(name = "h265") val h265: List<String>? = listOf(),
            @Json(name = "h265_drm") val h265Drm: List<String>? = listOf(),
            @Json(name = "h265_hdr") val h265Hdr: List<String>? = listOf(),
            @Json(name = "h265_hdr_drm") val h265HdrDrm: List<String>? = listOf(),
            @Json(name = "av1") val av1: List<String>? = listOf(),
            @Json(name = "av1_drm") val av1Drm: List<String>? = listOf(),
            @Json(name = "vp9") val vp9: List<String>? = listOf(),
            @Json(name = "vp9_drm") val vp9Drm: List<String>? = listOf(),
            @Json(name = "dolby_vision") val dolbyVision: List<String>? = listOf(),
            @Json(name = "dolby_vision_drm") val dolbyVisionDrm: List<String>? = listOf(),
        )

        @JsonClass(generateAdapter = true)
        data class UpgradeFirmware (
            @Json(name = "title_install_fw_infor") val titleInstallFwInfor: String? = "",
            @Json(name = "title_install_fw_app_infor") val titleInstallFwAppInfor: String? = "",
            @Json(name = "title_install_fw_mac_infor") val titleInstallFwMacInfor: String? = "",
            @Json(name = "title_install_fw_model_infor") val titleInstallFwModelInfor: String? = "",
        )
    }
}
