/*
 * Gson reads the reply's "msg_data" array into PaymentPackage items; a missing key leaves the list
 * empty.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.PaymentPackage

data class PaymentPackageResponse(
        @Expose @SerializedName("msg_data") val paymentPackages: List<PaymentPackage> = emptyList()
)
