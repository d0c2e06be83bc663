/*
 * Gson shape for a reply describing the VIP plan that some content requires, with every field
 * defaulting to an empty string or false.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequiredVipResponse(
    @Expose @SerializedName("preview_url") private val previewUrl: String = "",
    @Expose @SerializedName("require_vip_description") private val requireVipDescription: String = "",
    @Expose @SerializedName("require_vip_name") val requireVipName: String = "",
    @Expose @SerializedName("require_vip_plan") val requireVipPlan: String = "",
    @Expose @SerializedName("require_vip_price") val requireVipPrice: String = "",
    @Expose @SerializedName("trailer_url") val trailerUrl: String = "",
    @Expose @SerializedName("is_tvod") private val isTvod: Boolean = false
)
