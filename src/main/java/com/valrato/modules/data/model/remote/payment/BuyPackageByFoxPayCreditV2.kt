/*
 * Holds the FoxPay credit purchase reply, a message text and a code, both defaulting to empty
 * strings.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByFoxPayCreditV2(
    @Json(name = "msg_content")
    val msgContent: String? = "",
    @Json(name = "msg_code")
    val msgCode: String? = ""
)
