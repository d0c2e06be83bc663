/*
 * Direct purchase reply: it has no msg_data object but carries an extra status_code integer, kept
 * apart from status.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageDirectlyResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("status_code") val statusCode: Int = 0,
)
