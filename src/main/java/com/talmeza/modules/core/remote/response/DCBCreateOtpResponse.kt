/*
 * Maps a reply with a string message code, message text and a msg_data object decoded as
 * DCBCreateOtpDataResponse, with empty values by default.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DCBCreateOtpResponse(
    @Expose
    @SerializedName("msg_code")
    val msgCode: String = "",
    @Expose
    @SerializedName("msg_content")
    val msgContent: String = "",
    @Expose
    @SerializedName("msg_data")
    val msgData: DCBCreateOtpDataResponse = DCBCreateOtpDataResponse()
)
