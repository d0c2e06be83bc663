/*
 * Gson reads the status, message and status_code keys into these fields; any missing key keeps 0
 * or empty text.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActiveMarketingPlanResponse(
    @SerializedName("status") @Expose var status: Int = 0,
    @SerializedName("message") @Expose var message: String = "",
    @SerializedName("status_code") @Expose var statusCode: Int = 0,
)
