/*
 * Models a reply holding only status, message and code. Here code reads the status_code key, not
 * error_code.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveMarketingPlanBoxResponse (
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "msg")
    val message: String? = "",
    @Json(name = "status_code")
    val code: Int? = 0,
)
