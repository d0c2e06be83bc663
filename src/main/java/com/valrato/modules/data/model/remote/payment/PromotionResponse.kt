/*
 * Maps a promotion reply for Moshi: a numeric status, a message and a nested block holding code,
 * plan name, plan value and VIP expiry strings.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "msg_data") val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "code") val code: String? = "",
        @Json(name = "plan_name") val planName: String? = "",
        @Json(name = "plan_value") val planValue: String? = "",
        @Json(name = "vip_expired_at") val vipExpiredAt: String? = ""
    )
}
