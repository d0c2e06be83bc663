/*
 * Holds a pre-order reply that Gson parses from JSON, plus nested display strings and timing
 * extras. It is Parcelable so it can be passed in Bundles or Intents. Parcelize builds the
 * parceling from each constructor property, so both nested types must be Parcelable too.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults. An explicit JSON null still lands as null. The last four fields
 * have no Expose or SerializedName, so Gson matches them by their Kotlin names, or skips them when
 * it is set to require Expose.
 */
@Parcelize
data class PreOderResponse(
    @Expose @SerializedName("statusCode")
    var statusCode: Int? = 0,

    @Expose @SerializedName("has_transaction")
    var hasTransaction: Boolean? = false,

    @Expose @SerializedName("order_id")
    var orderId: Long? = 0,

    @Expose @SerializedName("order_code")
    var orderCode: String? = "",

    @Expose @SerializedName("amount")
    var amount: Double? = 0.0,

    @Expose @SerializedName("amount_format")
    var amountFormat: String? = "",

    @Expose @SerializedName("html_verify")
    var htmlVerify: String? = "",

    @Expose @SerializedName("string")
    var stringFormat: StringFormat? = StringFormat(),

    @Expose @SerializedName("message")
    var message: String? = "",

    var extras: Extras? = Extras(),
    var quantity: Int? = null,
    var displayName: String? = null,
    var estimateDeliveryByPhone: String? = null

) : Parcelable {

    /**
     * JSON keys differ from the property names here; for example, the key continue fills
     * continueButton.
     */
    @Parcelize
    data class StringFormat(

        @Expose @SerializedName("checkout_title")
        var checkoutTitle: String? = "",

        @Expose @SerializedName("checkout_subtitle")
        var checkoutSubtitle: String? = "",

        @Expose @SerializedName("estimate_delivery_text")
        var estimateDeliveryText: String? = "",

        @Expose @SerializedName("continue_button_name")
        var continueButtonName: String? = "",

        @Expose @SerializedName("finish_button_name")
        var finishButtonName: String? = "",

        @Expose @SerializedName("back")
        var back: String? = "",

        @Expose @SerializedName("continue")
        var continueButton: String? = "",

        @Expose @SerializedName("expired_payment_code")
        var expiredPaymentCode: String? = "",

        @Expose @SerializedName("time_expired_payment_code")
        var timeExpiredPaymentCode: String? = "",

        @Expose @SerializedName("invalid_cart_format")
        var invalidCartFormat: String? = "",

        @Expose @SerializedName("complete")
        var complete: String? = ""

    ) : Parcelable

    /**
     * These fields have no annotations, so Gson matches them only by the names intervalTime and
     * timeoutTime. Both default to 0.
     */
    @Parcelize
    data class Extras(
        var intervalTime: Int? = 0,
        var timeoutTime: Int? = 0
    ) : Parcelable
}
