/*
 * Carries a phone number, plan id and partner for Gson to serialize; the property dcbParner is
 * written under the key dcb_partner.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DCBCreateOtp(
    @Expose
    @SerializedName("phone")
    var phone: String = "",

    @Expose
    @SerializedName("plan_id")
    var planId: String = "",

    @Expose
    @SerializedName("dcb_partner")
    var dcbParner: String = "",
)
