/*
 * Describes the marketing-plan payload as nested data classes whose @Json names map JSON keys onto
 * properties, for example "status_code" to code and "skip" to btTextSkip. Each property is
 * nullable and has a default, so a missing key takes the default while an explicit JSON null stays
 * null.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPlanResponse(
    @Json(name = "status")
    val status: Int? = 0,

    @Json(name = "message")
    val message: String? = "",

    @Json(name = "status_code")
    val code: Int? = 0,

    @Json(name = "data")
    val data: Data? = Data()
) {
    /**
     * An absent "marketing_plan" key gives an empty list, not null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "marketing_plan")
        val plans: List<Plan>? = emptyList(),
        @Json(name = "timeout")
        val timeout: Long? = 0L
    ) {
        @JsonClass(generateAdapter = true)
        data class Plan(
            @Json(name = "description")
            val description: String? = "",

            @Json(name = "type")
            val type: String? = "",

            @Json(name = "image")
            val image: String? = "",

            @Json(name = "partner_login")
            val partnerLogin: String? = "",

            @Json(name = "skip")
            val btTextSkip: String? = "",

            @Json(name = "confirm")
            val btTextConfirm: String? = ""
        )
    }
}
