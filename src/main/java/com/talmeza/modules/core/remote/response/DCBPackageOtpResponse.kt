/*
 * Outer package OTP reply: Gson reads msg_code and msg_content, and nests the payload, which is an
 * empty instance when msg_data is absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DCBPackageOtpResponse(

    @SerializedName("msg_code")
    @Expose
    val msgCode: String = "",
    @SerializedName("msg_content")
    @Expose
    val msgContent: String = "",
    @SerializedName("msg_data")
    @Expose
    val msgData: DCBPackageOtpDataResponse = DCBPackageOtpDataResponse()
)
