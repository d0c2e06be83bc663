/*
 * Holds the reply of the marketing plan check as Gson reads it. Unlike most replies, the details
 * sit under the msg_data key rather than data, in an object that carries the plan state and a list
 * of plans.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Whether a marketing plan applies to the user; absent keys keep these defaults.
 */
data class CheckMarketingPlanResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("msg_data") val data: Data = Data()
) {
    /**
     * isActive is the integer flag as the server sends it, not a Boolean; planId is a field of its
     * own, apart from the plans list.
     */
    data class Data(
        @Expose @SerializedName("is_active") val isActive: Int = 0,
        @Expose @SerializedName("plan_id") val planId: String = "",
        @Expose @SerializedName("plans") val plans: List<Plan> = listOf()
    )

    /**
     * One entry of the plans list: its type, description text and image, each an empty string when
     * absent.
     */
    data class Plan(
        @Expose @SerializedName("type") val type: String = "",
        @Expose @SerializedName("description") val description: String = "",
        @Expose @SerializedName("image") val image: String = ""
    )
}
