/*
 * Maps the msg_data object nested in DCBConfirmOtpResponse: partner, phone and transaction id
 * strings, each left empty when its key is absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DCBConfirmOtpDataResponse(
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
