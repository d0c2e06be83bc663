/*
 * Maps a Gson-parsed payment response onto Kotlin properties, some renamed from their JSON keys,
 * and nests a group of checkout texts under the string key. Parcelize lets the whole response,
 * nested texts included, travel in Android parcels.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The html_verify key fills qrCode and order_id fills transaction_id. Kotlin callers must supply
 * amount and has_transaction because they have no default.
 */
@Parcelize
data class PreOderPaymentResponse(
    @SerializedName("statusCode")
    val statusCode: Int? = 0,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("html_verify")
    val qrCode: String? = "",
    @SerializedName("order_id")
    val transaction_id:String="",
    @SerializedName("order_code")
    val orderCode:String="",
    @SerializedName("amount")
    val amount:Long,
    @SerializedName("amount_format")
    val amountFormat: String? = "",
    @SerializedName("has_transaction")
    val has_transaction: Boolean,
    @SerializedName("string")
    val string: Data? = Data()
) : Parcelable {


    /**
     * Every field defaults to an empty string, so the outer class can use Data() as the default
     * for string.
     */
    @Parcelize
    data class Data(
        @SerializedName("checkout_title")
        val checkoutTitle: String? = "",
        @SerializedName("checkout_subtitle")
        val checkoutSubtitle: String? = "",
        @SerializedName("estimate_delivery_text")
        val estimateDeliveryText: String? = "",
        @SerializedName("continue_button_name")
        val continueButtonName: String? = "",
        @SerializedName("finish_button_name")
        val finishButtonName: String? = ""
    ) : Parcelable
}
