/*
 * Request body of six nullable fields, each with a default of 0 or an empty string, which its
 * generated Moshi adapter maps to the snake_case keys given in @Json.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostpaidRegisterServiceBody(
    @Json(name = "plan_id")
    val planId: Int? = 0,

    @Json(name = "plan_type")
    val planType: String? = "",

    @Json(name = "service_code")
    val serviceCode: String? = "",

    @Json(name = "type_otp")
    val typeOtp: String? = "",

    @Json(name = "verify_token")
    val verifyToken: String? = "",

    @Json(name = "client_id")
    val clientId: String? = ""
)
