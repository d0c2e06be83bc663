/*
 * Models a payment-method API response: Gson fills fields by their SerializedName keys, and
 * Parcelize lets it travel in Android Bundles or Intents.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Fields stay nullable because Gson leaves omitted keys null; the Kotlin defaults apply only when
 * built in code.
 */
@Parcelize
data class PaymentMethodResponse(
    @SerializedName("statusCode")
    var statusCode: Int,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("payment_method")
    var paymentMethod: String? = "",
    @SerializedName("agree_policy")
    var agreePolicy: Boolean? = false,
    @SerializedName("string")
    var stringData: StringData? = StringData(),
    @SerializedName("data")
    var data: ArrayList<PaymentMethod>? = arrayListOf(),
) : Parcelable {
    /**
     * Holds the policy and wait-for-payment texts, parceled along with the response.
     */
    @Parcelize
    data class StringData(
        @SerializedName("policy")
        var policy: String? = "",
        @SerializedName("wait_for_pay")
        var waitForPay: String? = "",
    ) : Parcelable
}
