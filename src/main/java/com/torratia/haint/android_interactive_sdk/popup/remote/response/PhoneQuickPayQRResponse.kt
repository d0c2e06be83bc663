/*
 * Gson model of the reply for a phone quick-pay QR code, holding the status, the QR id and
 * payload, the interval and timeout values, and a nested set of step and expiry texts. Every field
 * carries @Expose with a snake_case @SerializedName, so it is still mapped if Gson skips fields
 * without @Expose.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep 0 or an empty string. interval_time and timeout_time stay strings here.
 */
data class PhoneQuickPayQRResponse(
    @Expose
    @SerializedName("statusCode")
    var statusCode: Int? = 0,

    @Expose
    @SerializedName("id_qr_code")
    var idQRCode: String? = "",

    @Expose
    @SerializedName("message")
    val message: String? = "",

    @Expose
    @SerializedName("qr_code")
    var QRCode: String? = "",

    @Expose
    @SerializedName("interval_time")
    var intervalTime: String? = "",

    @Expose
    @SerializedName("timeout_time")
    val timeout: String? = "",

    @Expose
    @SerializedName("string")
    val strings: Strings = Strings()

) {
    @Parcelize
    data class Strings(
        @Expose
        @SerializedName("step1_title")
        val step1Title: String? = "",

        @Expose
        @SerializedName("step1_des")
        val step1Des: String? = "",

        @Expose
        @SerializedName("step2_title")
        val step2Title: String? = "",

        @Expose
        @SerializedName("step2_des")
        val step2Des: String? = "",

        @Expose
        @SerializedName("step3_title")
        val step3Title: String? = "",

        @Expose
        @SerializedName("step3_des")
        val step3Des: String? = "",

        @Expose
        @SerializedName("expired_payment_code")
        val expiredPaymentCode: String? = "",

        @Expose
        @SerializedName("time_expired_payment_code")
        val timeExpiredPaymentCode: String? = "",

        @Expose
        @SerializedName("order_success_title")
        val orderSuccessTitle: String? = "",

    ) : Parcelable
}
