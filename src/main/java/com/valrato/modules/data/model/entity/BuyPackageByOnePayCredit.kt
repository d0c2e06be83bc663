/*
 * Moshi model for a credit purchase reply; fields missing from the JSON take their Kotlin
 * defaults.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageByOnePayCredit(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "msg_code") val msgCode: String? = ""
)
