package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A product as the shop's server sends it (cart rows, checkout lists, favourites, brand pages).
 * Every property has a default, so absent JSON fields keep it.
 */
@Parcelize
data class Product(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("product_name")
    var name: String? = "",
    @SerializedName("display_name_detail")
    var display_name_detail: String? = "",
    @SerializedName("image_cover")
    private var _imageCover: String? = "",
    @SerializedName("quantity")
    var order_quantity: Int = 0,
    @SerializedName("sell_price")
    var price: Double = 0.0,
    @SerializedName("options")
    var listOption: List<Option>? = listOf(),
    @SerializedName("is_supplier_condition_enable")
    var isDisableBySupplierCondition: Boolean? = false
) : Parcelable {

    val imageCover: String?
        @JvmName("imageCoverValue") get() = _imageCover

    fun getImageCover(): String? = _imageCover

    /** One choice the buyer makes (size, colour...): its values and the one selected. */
    @Parcelize
    data class Option(
        @SerializedName("option_id")
        var optionId: Int? = -1,
        @SerializedName("option_name")
        var optionName: String? = "",
        @SerializedName("option_selected")
        var option_selected: String? = "",
        @SerializedName("list_option")
        var listOptionData: List<OptionData>? = listOf()
    ) : Parcelable {

        @Parcelize
        data class OptionData(
            @SerializedName("id")
            var id: Int? = -1,
            @SerializedName("name")
            var name: String? = "",
            var enableFlag: Boolean = true
        ) : Parcelable
    }

    /** The stock left for one combination of selected option values. */
    @Parcelize
    data class OptionsSalesQuota(
        @SerializedName("options")
        var options: List<OptionsSalesQuotaData>? = listOf(),
        @SerializedName("sales_quota")
        var salesQuota: Int? = 0
    ) : Parcelable {

        @Parcelize
        data class OptionsSalesQuotaData(
            @SerializedName("option_id")
            val optionId: Int? = -1,
            @SerializedName("option_selected")
            val optionSelected: String? = ""
        ) : Parcelable
    }

    /** One row of the product's specification sheet. */
    @Parcelize
    data class Detail(
        @SerializedName("title")
        var title: String? = "",
        @SerializedName("content")
        var content: String? = "",
        @SerializedName("icon")
        var icon: String? = ""
    ) : Parcelable
}
