/*
 * Request body with plan_id, phone and dcb_partner strings; each is an empty string unless given.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOtpByDcbBody(
    @Json(name = "plan_id")
    val planId: String = "",
    @Json(name = "phone")
    val phone: String = "",
    @Json(name = "dcb_partner")
    val partner: String = ""
)
