/*
 * Models a payload of plan prompt texts, per-codec DASH URLs, a nested Stream with session, ping,
 * time-shift and warning details, and a list of selectable bitrates. Every property has a default,
 * so partial data still yields a complete object. convertToBitrate builds the Bitrate list from
 * StreamProfile entries and marks the one whose manifest id matches a given id.
 */
package com.valrato.modules.data.model

import com.valrato.modules.data.model.entity.StreamProfile
import com.valrato.modules.data.model.entity.Warning

/**
 * The top-level urlDash fields and stream.urlDash exist side by side; nothing here chooses between
 * them.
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

    val stream: Stream = Stream(),
    val bitrates: List<Bitrate> = emptyList(),
) {
   /**
    * When built by convertToBitrate, id holds the profile's manifest id and type is either empty
    * or auto_default.
    */
   data class Bitrate(
        val id: String = "",
        val name: String = "",
        val description: String = "",
        val requirePayment: Boolean = false,
        val isMulticast: Boolean = false,
        val type: String = "",
        val streamId: String = "",
    )

    /**
     * Timing and revalidation fields default to zero and string fields to empty, so a missing
     * value cannot be told apart from an explicit zero or empty string.
     */
    data class Stream(
        val status: Int = 0,
        val message: String = "",
        val errorCode: Int = 0,
        val name: String = "",
        val vipPlan: String = "",

        val overlayLogo: String = "",

        val timeStartIntro: Int = 0,
        val timeStartContent: Int = 0,
        val timeEndContent: Int = 0,

        val url: String = "",
        val urlSub: String = "",
        val urlDash: String = "",
        val urlTrailer: String = "",
        val urlDashNoDrm: String = "",

        val timeRevalidate: Long = 0,
        val timeRevalidateSpan: Long = 0,
        val operatorId: String = "",

        val sessionId: String = "",
        val merchant: String = "",

        val pingEnable: Boolean = false,
        val pingSession: String = "",
        val pingEncrypt: Boolean = false,
        val pingQnet: Int = 0,

        val vipImage : String = "",
        val vipDescription : String = "",
        val vipTitle : String = "",
        val vipBtnActive : String = "",
        val vipBtnSkip : String = "",

        val timeShiftDrm: Int = 0,
        val urlTimeShiftDash: String = "",
        val timeShift24hUrl: String = "",
        val pingMulticast: Boolean = false,
        val warning: List<Warning> = emptyList(),

        val streamSession: String = "",

        val isAudio: Boolean = false,
        val backgroundAudio: String = "",

        val urlDashDrmH265: String = "",
        val urlDashH265: String = "",

        val ttlPreview: Long = 0,

        val requiredVipMessage: RequiredVipMessage = RequiredVipMessage(),
        val customBandwidthMeter: Boolean = false,
    ) {
        // Its texts default to empty strings, so Stream() always carries a non-null message
        // object.
        data class RequiredVipMessage(
            val title: String = "",
            val subtitle: String = "",
            val available: String = "",
        )
    }
}

/**
 * Maps each profile to one Bitrate in the same order; a null list gives an empty list, and
 * isMulticast and streamId keep their defaults.
 */
fun convertToBitrate(
    streamProfileList: List<StreamProfile>?,
    autoManifestId: String?
): List<RequiredVip.Bitrate> {
    // requirePayment is true only for the exact string "1". A profile whose manifestId equals
    // autoManifestId gets type auto_default, and this also holds when both are null: manifestId
    // null with autoManifestId null gives id "" and type auto_default.
    return streamProfileList?.map { item ->
        RequiredVip.Bitrate(
            id = item.manifestId ?: "",
            name = item.name ?: "",
            description = item.description ?: "",
            requirePayment = item.requirePayment == "1",
            type = if (item.manifestId == autoManifestId) "auto_default" else ""
        )
    } ?: listOf()
}
