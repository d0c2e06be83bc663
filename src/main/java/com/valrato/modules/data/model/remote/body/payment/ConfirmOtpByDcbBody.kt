/*
 * Request body with dcb_partner, otp and trans_id strings, each an empty string when its key is
 * absent.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmOtpByDcbBody(
    @Json(name = "dcb_partner")
    val partner: String = "",
    @Json(name = "otp")
    val otp: String = "",
    @Json(name = "trans_id")
    val transId: String = ""
)
