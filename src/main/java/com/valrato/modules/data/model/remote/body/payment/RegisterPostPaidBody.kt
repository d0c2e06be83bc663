/*
 * Request body for registering a post-paid plan. It has six nullable strings, and each one
 * defaults to an empty string when it is not given.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPostPaidBody(
    @Json(name = "plan_type") val planType: String? = "",
    @Json(name = "plan_id") val planId: String? = "",
    @Json(name = "method") val method: String? = "",
    @Json(name = "client_id") val clientId: String? = "",
    @Json(name = "verify_type") val verifyType: String? = "",
    @Json(name = "verify_token") val verifyToken: String? = "",
)
