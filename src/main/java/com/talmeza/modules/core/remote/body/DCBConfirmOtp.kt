/*
 * Carries a dcb_partner value, the OTP entered and a transaction id, which Gson serializes under
 * dcb_partner, otp and trans_id.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DCBConfirmOtp(
    @Expose
    @SerializedName("dcb_partner")
    var dcbPartner: String = "",

    @Expose
    @SerializedName("otp")
    var otp: String = "",

    @Expose
    @SerializedName("trans_id")
    var transId: String = "",
)
