/*
 * Maps the msg_data object nested in DCBCreateOtpResponse; it has the same three string fields as
 * DCBConfirmOtpDataResponse, each empty when absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DCBCreateOtpDataResponse(
    @Expose
    @SerializedName("dcb_partner")
    val dcbPartner: String = "",
    @Expose
    @SerializedName("phone")
    val phone: String = "",
    @Expose
    @SerializedName("trans_id")
    val transId: String = ""
)
