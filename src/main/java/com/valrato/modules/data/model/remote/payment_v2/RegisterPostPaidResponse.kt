/*
 * Models a JSON reply with msg_code and msg_content strings, each defaulting to an empty string
 * when its key is missing.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPostPaidResponse(
    @Json(name = "msg_code")
    val msgCode: String? = "",
    @Json(name = "msg_content")
    val msgContent: String? = ""
)
