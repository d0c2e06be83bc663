/*
 * Gson model of the reply to a QR-based transaction status check, holding the status fields, order
 * details and a nested block of display strings. mapToOrderResponse turns it into a
 * PreOderResponse and hands the nested strings to the private mapper, which builds the
 * StringFormat part. The status fields are not carried into that result.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/*
	USED ON QR CASE APPROACH TO CHECK TRANSACTION
 */
data class CheckTransactionStatusByQrCodeResponse(
    @SerializedName("statusCode")
    @Expose
    var statusCode: Int? = 0,

    @SerializedName("status")
    @Expose
    var status: String? = "",

    @SerializedName("message")
    @Expose
    var message: String? = "",

    @SerializedName("order_id")
    @Expose
    var orderId: Int? = 0,

    @SerializedName("order_code")
    @Expose
    var orderCode: String? = "",

    @SerializedName("amount_format")
    @Expose
    var amountFormat: String? = "",

    @SerializedName("display_name_detail")
    @Expose
    var displayNameDetail: String? = "",

    @SerializedName("quantity")
    @Expose
    var quantity: Int? = 0,

    @SerializedName("estimated_delivery_time")
    @Expose
    var estimatedDeliveryTime: String? = "",

    @SerializedName("string")
    @Expose
    val strings: Strings = Strings(),
)  {
    /**
     * Only five of the seven strings carry over: back and continueMessage are dropped, and
     * finishButtonName keeps its name. Null values pass through unchanged.
     */
    private fun mapToOrderStringResponse(strings: Strings): PreOderResponse.StringFormat {
        // The values are copied by reference into the new StringFormat, so changing the source
        // Strings afterwards cannot affect it, because every Strings property is a read-only
        // String.
        return PreOderResponse.StringFormat(
            checkoutTitle = strings.checkoutTitle,
            checkoutSubtitle = strings.checkoutSubTitle,
            continueButtonName = strings.continueButtonName,
            finishButtonName =  strings.finishButtonName,
            complete = strings.complete
        )
    }

    /**
     * The method reads only the data argument, never its own receiver. A caller can therefore
     * convert any instance, including a different one from the instance it is called on.
     * statusCode, status, message and orderId are not copied. For example, an orderId of 42 is
     * lost, while an estimatedDeliveryTime of "2-3 days" arrives as estimateDeliveryByPhone.
     */
    fun mapToOrderResponse(data: CheckTransactionStatusByQrCodeResponse): PreOderResponse {
        // Two fields are renamed on the way: displayNameDetail becomes displayName, and
        // estimatedDeliveryTime becomes estimateDeliveryByPhone.
        return PreOderResponse(
            orderCode = data.orderCode,
            amountFormat = data.amountFormat,
            quantity = data.quantity,
            displayName = data.displayNameDetail,
            estimateDeliveryByPhone = data.estimatedDeliveryTime,
            stringFormat = mapToOrderStringResponse(data.strings),
        )
    }

    @Parcelize
    data class Strings(
        @SerializedName("checkout_title")
        @Expose
        val checkoutTitle: String? = "",

        @SerializedName("checkout_subtitle")
        @Expose
        val checkoutSubTitle: String? = "",

        @SerializedName("continue_button_name")
        @Expose
        val continueButtonName: String? = "",

        @SerializedName("finish_button_name")
        @Expose
        val finishButtonName: String? = "",

        @SerializedName("back")
        @Expose
        val back: String? = "",

        @SerializedName("continue")
        @Expose
        val continueMessage: String? = "",

        @SerializedName("complete")
        @Expose
        val complete: String? = ""
    ) : Parcelable
}
