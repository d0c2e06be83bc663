/*
 * Maps the reply to deleting a device token: status, msg, and a nested data object that carries
 * the force_logout flag.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteDeviceTokenResponse(
    @SerializedName("status")
    @Expose
    val status: Int = 0,
    @SerializedName("msg")
    @Expose
    val message: String = "",
    @SerializedName("data")
    @Expose
    val data: DeleteDeviceTokenDataResponse = DeleteDeviceTokenDataResponse()
) {
    /**
     * Defaults to false, so a reply without force_logout reads as no forced logout.
     */
    data class DeleteDeviceTokenDataResponse(
        @SerializedName("force_logout")
        @Expose
        val isForceLogout: Boolean = false
    )
}
