/*
 * Holds one highlight entry decoded from JSON by Moshi, with identifiers, a start and end time,
 * ribbon and partner fields, several title variants, lists of TV channel ids and names, and image
 * fields.
 */
package com.valrato.modules.data.model.entity

import androidx.annotation.NonNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HighlightItem(
    @Json(name = "_id") val id: String = "",
    @Json(name = "start_time") val startTime: Long? = 0,
    @Json(name = "end_time") val endTime: Long? = 0,
    @Json(name = "image_type") val imageType: String? = "",
    @Json(name = "partner_icon") val partnerIcon: String? = "",
    @Json(name = "pin_top") val pinTop: Boolean? = false,
    @Json(name = "priority") val priority: Int? = 0,
    @Json(name = "refer_structure_id") val referStructureId: String? = "",
    @Json(name = "refer_structure_type") val referStructureType: String? = "",
    @Json(name = "referred_object_id") val referredObjectId: String? = "",
    @Json(name = "ribbon_partner") val ribbonPartner: String? = "",
    @Json(name = "ribbon_payment") val ribbonPayment: String? = "",
    @Json(name = "ribbon_age") val ribbonAge: String? = "",
    @Json(name = "structure_id") @NonNull val structureId: String = "",
    @Json(name = "structure_name") val structureName: String? = "",
    @Json(name = "title") val title: String? = "",
    @Json(name = "title_origin") val titleOrigin: String? = "",
    @Json(name = "title_vie") val titleVie: String? = "",
    @Json(name = "tvchannel_id") val tvchannelId: List<String>? = listOf(),
    @Json(name = "tvchannel_name") val tvchannelName: List<String>? = listOf(),
    @Json(name = "type") val type: String? = "",
    @Json(name = "small_image") val smallImage: String? = "",
    @Json(name = "standing_image") val standingImage: String? = "",
    @Json(name = "wide_image") val wideImage: String? = "",
    @Json(name = "is_play") val playDirect: String? = null
)
