/*
 * Holds the text labels for the quick-pay and checkout popup as read from JSON by Gson, each field
 * mapped by its SerializedName key and marked Expose. Because it is Parcelable, an instance can
 * travel in a Bundle or Intent. saveToSharePreferences copies the filled-in labels to a
 * SharedPreferencesProxy under those same JSON keys.
 */
package com.torratia.haint.android_interactive_sdk.popup.model

import android.os.Parcelable
import com.torratia.haint.android_interactive_sdk.popup.SharedPreferencesProxy
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. A
 * JSON object missing a key therefore leaves that label as an empty string, while an explicit JSON
 * null makes it null.
 */
@Parcelize
data class DataString (
    @SerializedName("quickpay_button_name")
    @Expose
    var quickPayButtonName: String? = "",

    @SerializedName("close_button_name")
    @Expose
    var closeButtonName: String? = "",

    @SerializedName("quickpay_title")
    @Expose
    var quickPayTitle: String? = "",

    @SerializedName("quickpay_subtitle")
    @Expose
    var quickPaySubtitle: String? = "",

    @SerializedName("confirm_button_name")
    @Expose
    var confirmButtonName: String? = "",

    @SerializedName("checkout_title")
    @Expose
    var checkoutTitle: String? = "",

    @SerializedName("checkout_subtitle")
    @Expose
    var checkoutSubtitle: String? = "",

    @SerializedName("estimate_delivery_text")
    @Expose
    var estimateDeliveryText: String? = "",

    @SerializedName("continue_button_name")
    @Expose
    var continueButtonName: String? = "",

    @SerializedName("finish_button_name")
    @Expose
    var finishButtonName: String? = "",

    @SerializedName("submit_order_failed")
    @Expose
    var submitOrderFailed: String? = ""
) : Parcelable {
    /**
     * Makes one saveData call for each label that is neither null nor empty, always passing true
     * as the third argument. A null or empty label produces no call, so nothing is written for
     * that key.
     */
    fun saveToSharePreferences(proxy: SharedPreferencesProxy?) {
        // With a null proxy the whole method does nothing.
        proxy?.let { self ->
            if (!quickPayButtonName.isNullOrEmpty()) self.saveData("quickpay_button_name", quickPayButtonName, true)
            if (!closeButtonName.isNullOrEmpty()) self.saveData("close_button_name", closeButtonName, true)
            if (!quickPayTitle.isNullOrEmpty()) self.saveData("quickpay_title", quickPayTitle, true)
            if (!quickPaySubtitle.isNullOrEmpty()) self.saveData("quickpay_subtitle", quickPaySubtitle, true)
            if (!confirmButtonName.isNullOrEmpty()) self.saveData("confirm_button_name", confirmButtonName, true)
            if (!checkoutTitle.isNullOrEmpty()) self.saveData("checkout_title", checkoutTitle, true)
            if (!checkoutSubtitle.isNullOrEmpty()) self.saveData("checkout_subtitle", checkoutSubtitle, true)
            if (!estimateDeliveryText.isNullOrEmpty()) self.saveData("estimate_delivery_text", estimateDeliveryText, true)
            if (!continueButtonName.isNullOrEmpty()) self.saveData("continue_button_name", continueButtonName, true)
            if (!finishButtonName.isNullOrEmpty()) self.saveData("finish_button_name", finishButtonName, true)
            if (!submitOrderFailed.isNullOrEmpty()) self.saveData("submit_order_failed", submitOrderFailed, true)
        }
    }
}
