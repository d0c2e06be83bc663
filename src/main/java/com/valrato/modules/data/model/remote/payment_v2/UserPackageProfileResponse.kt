/*
 * Models a JSON reply with msg_code, msg_content and a msg_data object carrying phone and
 * benefit_info strings.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPackageProfileResponse(
    @Json(name = "msg_code")
    val msgCode: String? = "",
    @Json(name = "msg_content")
    val msgContent: String? = "",
    @Json(name = "msg_data")
    val data: UserPackageProfileData? = UserPackageProfileData(),
) {
    /**
     * A missing msg_data key yields this type built with empty strings rather than null.
     */
    @JsonClass(generateAdapter = true)
    data class UserPackageProfileData(
        @Json(name = "phone")
        val phone: String? = "",
        @Json(name = "benefit_info")
        val benefitInfo: String? = ""
    )
}
