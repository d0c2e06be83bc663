/*
 * Holds a product's sales-quota data, read from JSON by Gson and passed between Android components
 * as a Parcelable. Each nested Option turns its string selection into the top-level
 * Option.OptionData.
 */
package com.torratia.haint.android_interactive_sdk.popup.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so Gson keeps the default for any absent key. The id field is
 * transient, so Gson leaves it out of JSON and it stays empty until code sets it.
 */
@Parcelize
data class OptionSalesQuota(


    @Expose
    @Transient
    var id: String = "",

    @SerializedName("options")
    @Expose
    var listOptionData: List<Option>? = listOf(),

    @SerializedName("sales_quota")
    @Expose
    val salesQuota: Long? = 0,

    @SerializedName("product_name")
    @Expose
    val productName: String? = "",

    @SerializedName("product_image")
    @Expose
    val productImage: String? = "",

    @SerializedName("product_notification")
    @Expose
    val productNotification: String? = "",

    @SerializedName("product_listed_price_with_vat")
    @Expose
    val productListedPriceWithVat: String? = "",

    @SerializedName("product_price_with_vat")
    @Expose
    val productPriceWithVat: String? = ""
) : Parcelable {

    @Parcelize
    data class Option(
        @SerializedName("option_id")
        @Expose
        val optionId: Int? = -1,

        @SerializedName("option_selected")
        @Expose
        val optionSelected: String? = ""
    ): Parcelable {

        // Refers to the top-level Option model, not this nested class
        fun toOptionData(): com.torratia.haint.android_interactive_sdk.popup.model.Option.OptionData {

            // A null, blank or non-numeric selection such as "abc" becomes -1, while "12" becomes
            // 12.
            val selectedId: Int = optionSelected?.toIntOrNull() ?: -1
            return com.torratia.haint.android_interactive_sdk.popup.model.Option.OptionData(selectedId, optionId)
        }
    }
}
