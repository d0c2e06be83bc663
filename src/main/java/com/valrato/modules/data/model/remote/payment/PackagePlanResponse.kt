/*
 * Models a JSON response carrying package plans so that Moshi's generated adapters can parse it.
 * It holds a message and code, a data block with the package's texts, images, plans and upsell
 * plans, and a separate error block of user and plan fields. The nested objects are parsed by
 * their own generated adapters.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.PackagePlan

/**
 * Every field has a default, so a missing key gives an empty string, an empty list or an empty
 * nested object. A key sent as an explicit null still gives null, so readers must null-check.
 */
@JsonClass(generateAdapter = true)
data class PackagePlanResponse(
    @Json(name = "msg_content")
    val message: String? = "",
    @Json(name = "msg_code")
    val code: String? = "",
    @Json(name = "msg_data")
    val data: Data? = Data(),
    @Json(name = "msg_data_error")
    val dataError: DataError? = DataError(),
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "description")
        val description: String? = "",
        @Json(name = "package_name")
        val name: String? = "",
        @Json(name = "promo_img_horizon")
        val promoHorizontalImage: String? = "",
        @Json(name = "background_detail_package")
        val packageDetailBackground: String? = "",
        @Json(name = "background_consumption_mode")
        val backgroundConsumptionMode: String? = "",
        @Json(name = "plans")
        val plans: List<PackagePlan>? = emptyList(),
        @Json(name = "upsell_plans")
        val upsellPlans: List<PackagePlan>? = emptyList(),
        @Json(name = "upsell_description")
        val textSuggest: String? = "",
    )

    /**
     * isSub is the only numeric field here, and a missing is_sub gives 0.
     */
    @JsonClass(generateAdapter = true)
    data class DataError(
        @Json(name = "user_id")
        val userId: String? = "",
        @Json(name = "plan_id")
        val planId: String? = "",
        @Json(name = "plan_type")
        val planType: String? = "",
        @Json(name = "vip_from")
        val vipFrom: String? = "",
        @Json(name = "status")
        val status: String? = "",
        @Json(name = "expired_date")
        val expiredDate: String? = "",
        @Json(name = "app_id")
        val appId: String? = "",
        @Json(name = "is_sub")
        val isSub: Int? = 0,
        @Json(name = "from_date")
        val fromDate: String? = "",
        @Json(name = "next_date")
        val nextDate: String? = "",
    )
}
