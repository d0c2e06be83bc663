/*
 * Holds another shape of a user's plan record. It shares plan_id, plan_type, dateleft and
 * expired_date with PackageUser and adds from_date, next_date, plan_name, package and an integer
 * is_sub, each defaulting to empty or zero.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageUserV3(
    @Json(name = "plan_id") val id: String = "",
    @Json(name = "plan_type") val planType: String? = "",
    @Json(name = "dateleft") val leftDate: Int? = 0,
    @Json(name = "expired_date") val expiredDate: String? = "",
    @Json(name = "from_date") val fromDate: String? = "",
    @Json(name = "next_date") val nextDate: String? = "",
    @Json(name = "plan_name") val planName: String? = "",
    @Json(name = "package") val packages: String? = "",
    @Json(name = "is_sub") val isSub: Int? = 0
)
