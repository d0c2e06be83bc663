/*
 * Holds a payment reply's msg_content and msg_code strings, each defaulting to empty.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByOnePayCreditV2(
    @Json(name = "msg_content") val msgContent: String? = "",
    @Json(name = "msg_code") val msgCode: String?= ""
)
