/*
 * Holds one highlight entry: titles, ribbon labels and horizontal and vertical image links, each
 * read from the JSON key in its @Json name.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads this class through VodHighlightItemJsonAdapter. Any key missing from the JSON gets
 * the default written here, and playDirect defaults to null.
 */
@JsonClass(generateAdapter = true)
class VodHighlightItem(
    @Json(name = "_id")
    val id: String = "",
    @Json(name = "title_vie")
    val titleVietnam: String? = "",
    @Json(name = "title_origin")
    val titleEnglish: String? = "",
    @Json(name = "content_image_type")
    val contentType: String? = "",
    @Json(name = "pin_top")
    val pinTop: Boolean? = false,
    @Json(name = "ribbon_partner")
    val ribbonPartner: String? = "",
    @Json(name = "ribbon_payment")
    val ribbonPayment: String? = "",
    @Json(name = "ribbon_age")
    val ribbonAge: String? = "",
    @Json(name = "thumb")
    val horizontalImage: String? = "",
    @Json(name = "standing_thumb")
    val verticalImage: String? = "",
    @Json(name = "is_play")
    val playDirect: String? = null,
)
