/*
 * Maps a reply made of a message code, message text and a msg_data object; here the message code
 * is a String, unlike the integer status fields elsewhere.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DCBConfirmOtpResponse(
    @Expose
    @SerializedName("msg_code")
    val msgCode: String = "",
    @Expose
    @SerializedName("msg_content")
    val msgContent: String = "",
    @Expose
    @SerializedName("msg_data")
    val msgData: DCBConfirmOtpDataResponse = DCBConfirmOtpDataResponse()
)
