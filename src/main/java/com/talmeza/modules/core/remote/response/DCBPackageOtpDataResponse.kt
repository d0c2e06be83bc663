/*
 * Holds the msg_data payload of the package OTP reply: a partner string plus lists of issuer
 * services and plans, each staying empty when Gson finds no key.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.DCBPackagePlan
import com.talmeza.modules.core.model.DCBPhonePartner

data class DCBPackageOtpDataResponse(

    @SerializedName("dcb_partner")
    @Expose
    val dcbPartner: String = "",
    @SerializedName("issuer_services")
    @Expose
    val issuerServices: List<DCBPhonePartner> = listOf(),
    @SerializedName("plans")
    @Expose
    val plans: List<DCBPackagePlan> = listOf()
)
