/*
 * Models a JSON payment-methods reply read through Gson field names and makes every part
 * Parcelable, so the whole tree can travel in an Android Bundle or Intent. The top-level response
 * holds a status code, a list of PaymentMethod entries, each with its own list of saved
 * PaymentToken entries, and a DataString block of label texts. Fields without JSON annotations
 * keep selection state on the client side. Callers should check paymentMethodsValid before reading
 * the list.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments and any
 * key missing from the JSON keeps its default value.
 */
@Parcelize
data class PaymentMethodsResponse(
    @Expose
    @SerializedName("statusCode")
    var statusCode: Int? = 0,
    @Expose
    @SerializedName("data")
    var data: List<PaymentMethod>? = arrayListOf(),
    @Expose
    @SerializedName("string")
    var dataString: DataString? = DataString(),
    @Expose
    @SerializedName("payment_method")
    val paymentMethod: Int? = -1,
    @Expose
    @SerializedName("payment_name")
    val paymentName: String? = "",
    @Expose
    @SerializedName("message")
    val message: String? = "",
    @Expose
    @SerializedName("agree_policy")
    val agreePolicy: Boolean? = true
) : Parcelable {
    /**
     * The last three fields carry no JSON annotations and record the user's choice:
     * indexPaymentTokenSelect is a position in paymentToken and starts at 0, the first token.
     */
    @Parcelize
    data class PaymentMethod(
        @Expose
        @SerializedName("uid")
        var uid: Int? = 0,
        @Expose
        @SerializedName("payment_name")
        var paymentName: String? = "",
        @Expose
        @SerializedName("payment_code")
        var paymentCode: String? = "",
        @Expose
        @SerializedName("description")
        var description: String? = "",
        @Expose
        @SerializedName("image_highlight_mobile")
        var imageHighlight: String? = "",
        @Expose
        @SerializedName("image_background")
        var imageBackground: String? = "",
        @Expose
        @SerializedName("interval_time")
        var intervalTime: Int? = 0,
        @Expose
        @SerializedName("timeout_time")
        var timeoutTime: Int? = 0,
        @Expose
        @SerializedName("payment_company")
        var paymentCompany: String? = "",
        @Expose
        @SerializedName("payment_token")
        var paymentToken: ArrayList<PaymentToken>? = arrayListOf(),
        var action: Action = Action.Select,
        var isSelect: Boolean = false,
        var indexPaymentTokenSelect: Int = 0
    ) : Parcelable

    /**
     * One saved card under a method; isSelect is client-side state like the flags on
     * PaymentMethod.
     */
    @Parcelize
    data class PaymentToken(
        @Expose
        @SerializedName("token")
        var token: String? = "",
        @Expose
        @SerializedName("card_token")
        var cardToken: String? = "",
        @Expose
        @SerializedName("card_brand")
        var cardBrand: String? = "",
        @Expose
        @SerializedName("payment_method")
        var paymentMethod: Int? = 0,
        @Expose
        @SerializedName("image_highlight_mobile")
        var imageHighlight: String? = "",
        var isSelect: Boolean = false
    ) : Parcelable

    /**
     * Each property's name matches its JSON key, and each holds a piece of display text that comes
     * from the server.
     */
    @Parcelize
    data class DataString(
        @Expose
        @SerializedName("pay")
        var pay: String? = "",
        @Expose
        @SerializedName("back")
        var back: String? = "",
        @Expose
        @SerializedName("change_card")
        var change_card: String? = "",
        @Expose
        @SerializedName("save_and_pay")
        var save_and_pay: String? = "",
        @Expose
        @SerializedName("invalid_card_number")
        var invalid_card_number: String? = "",
        @Expose
        @SerializedName("credit_card")
        var credit_card: String? = "",
        @Expose
        @SerializedName("add_card")
        var add_card: String? = "",
        @Expose
        @SerializedName("wait_for_pay")
        var wait_for_pay: String? = "",
        @Expose
        @SerializedName("confirm")
        var confirm: String? = "",
        @Expose
        @SerializedName("policy")
        var policy: String? = ""
    ) : Parcelable

    sealed interface Action : Parcelable {
        @Parcelize
        object Select : Action
        @Parcelize
        object ChangeCard: Action
        @Parcelize
        object AddCard: Action
    }

    /**
     * Returns true only when statusCode is exactly 200 and data is neither null nor empty; for
     * example, 200 with an empty list gives false, and so does 201 with items.
     */
    fun paymentMethodsValid(): Boolean {
        if (statusCode != null &&
            statusCode == 200 &&
            !data.isNullOrEmpty()
        ) {
            return true
        }
        return false
    }
}
