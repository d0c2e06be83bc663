/*
 * Exposes the notifications from the JSON "data" array. The status, msg and error_code fields are
 * parsed into private properties that this class never reads.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.Notification

data class NotificationResponse(
    @SerializedName("status") @Expose private var status: Int = 0,
    @SerializedName("msg") @Expose private var message: String = "",
    @SerializedName("error_code") @Expose private var errorCode: Int = 0,
    @SerializedName("data") @Expose var data: List<Notification> = listOf()
)
