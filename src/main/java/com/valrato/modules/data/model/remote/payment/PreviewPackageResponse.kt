/*
 * Maps a payment package preview reply for Moshi: a message text, a code and a list of packages,
 * each carrying image, plan type and background strings.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviewPackageResponse(
    @Json(name = "msg_content") val msgContent: String? = "",
    @Json(name = "msg_code") val msgCode: String? = "",
    @Json(name = "msg_data") val msgData: List<PreviewPackage>? = listOf()
) {
    @JsonClass(generateAdapter = true)
    data class PreviewPackage(
        @Json(name = "img_url") val imgUrl: String? = "",
        @Json(name = "plan_type") val planType: String? = "",
        @Json(name = "img_background") val imgBackground: String? = "",
        @Json(name = "background_consumption_mode") val backgroundConsumptionMode: String? = "",
    )
}
