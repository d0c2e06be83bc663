/*
 * Immutable Moshi request body mapping six snake_case JSON keys, such as subscription_id, to
 * properties. The strings default to empty and the subscription id defaults to 0.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TurnOffAutoPayBody(
    @Json(name = "type_otp")
    val typeOtp: String = "",
    @Json(name = "verify_token")
    val verifyToken: String = "",
    @Json(name = "client_id")
    val clientId: String = "",
    @Json(name = "subscription_id")
    val subscriptionId: Long = 0,
    @Json(name = "profile_id")
    val profileId: String = "",
    @Json(name = "slug")
    val slug: String = "",
)
