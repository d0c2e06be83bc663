/*
 * Wraps one notification detail with status, msg and error_code; fields Gson does not find keep
 * their defaults of zero, an empty string or an empty DetailNotification.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailNotificationResponse(
    @SerializedName("status")
    @Expose
    val status: Int = 0,
    @SerializedName("msg")
    @Expose
    val message: String = "",
    @SerializedName("error_code")
    @Expose
    val errorCode: Int = 0,
    @SerializedName("data")
    @Expose
    val data: DetailNotification = DetailNotification()
)
