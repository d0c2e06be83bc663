/*
 * Request body holding a promotion code, sent as the promotion_code JSON key.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionBody(
    @Json(name = "promotion_code") val code: String = ""
)
