/*
 * Gathers card, address, customer, item and voucher fields for a pre-order request, mapping each
 * property to a snake_case JSON key through Gson annotations. Item and Option nest inside as the
 * "items" list, and Option can also be parcelled and converted to the popup model's OptionData.
 * Every property is a mutable var with a default, so an instance can be built empty and filled
 * field by field before it is serialized.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.body

import android.os.Parcelable
import com.torratia.haint.android_interactive_sdk.popup.utils.QuickPayUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

data class PreOrderBody(
    @SerializedName("card_cvv")
    @Expose
    var cardCvv: String = "",
    @SerializedName("card_expiration_month")
    @Expose
    var cardExpirationMonth: String = "",
    @SerializedName("card_expiration_year")
    @Expose
    var cardExpirationYear: String = "",
    @SerializedName("card_name")
    @Expose
    var cardName: String = "",
    @SerializedName("card_number")
    @Expose
    var cardNumber: String = "",
    @SerializedName("select_token")
    @Expose
    var selectToken: String = "",
    @SerializedName("address_des")
    @Expose
    var addressDes: String = "",
    @SerializedName("create_address_type")
    @Expose
    var createAddressType: Int = 0,
    @SerializedName("created_address_des")
    @Expose
    var createdAddressDes: String = "",
    @SerializedName("created_district")
    @Expose
    var createdDistrict: String = "",
    @SerializedName("created_province")
    @Expose
    var createdProvince: String = "",
    @SerializedName("created_ward")
    @Expose
    var createdWard: String = "",
    @SerializedName("created_customer_name")
    @Expose
    var createdCustomerName: String = "",
    @SerializedName("created_phone_number")
    @Expose
    var createdPhoneNumber: String = "",
    @SerializedName("customer_id")
    @Expose
    var customerId: String = "",
    @SerializedName("customer_name")
    @Expose
    var customerName: String = "",
    @SerializedName("items")
    @Expose
    var items: ArrayList<Item> = arrayListOf(),
    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String = "",
    @SerializedName("pay_gateway")
    @Expose
    var payGateway: String = "",
    @SerializedName("payment_method")
    @Expose
    var paymentMethod: Int = 0,
    @SerializedName("is_ads")
    @Expose
    var isAds: Boolean = true,
    @SerializedName("is_tv")
    @Expose
    var isTv: Boolean = true,
    @SerializedName("platform")
    @Expose
    var platform: String = QuickPayUtils.getPlatform(),
    @SerializedName("return_token")
    @Expose
    var returnToken: String = "true",
    @SerializedName("address_type")
    @Expose
    var addressType: Int = 0,
    @SerializedName("district")
    @Expose
    var district: String = "",
    @SerializedName("province")
    @Expose
    var province: String = "",
    @SerializedName("ward")
    @Expose
    var ward: String = "",
    @SerializedName("email")
    @Expose
    var email: String = "",
    @SerializedName("voucher_code")
    @Expose
    var voucherCode: String = "",
    @SerializedName("voucher_id")
    @Expose
    var voucherId: String = ""
) {
    // One entry sent under "items". Quantity defaults to 0 and options to an empty list, so an
    // Item left unset is written with zero quantity and no options.
    data class Item(
        @SerializedName("quantity")
        @Expose
        var quantity: Int = 0,
        @SerializedName("uid")
        @Expose
        var uid: String = "",
        @SerializedName("options")
        @Expose
        var options: List<Option> = arrayListOf()
    )

    // Parcelize generates the Parcelable writing and reading for both constructor properties. The
    // -1 defaults mark an option with no id and no selection.
    @Parcelize
    data class Option(
        @SerializedName("option_id")
        @Expose
        var optionId: Int = -1,
        @SerializedName("option_selected")
        @Expose
        var optionSelected: Int = -1
    ): Parcelable {
        /**
         * Passes optionSelected as the first argument and optionId as the second, so this order
         * must match OptionData's constructor parameters.
         */
        fun toOptionData() =
            com.torratia.haint.android_interactive_sdk.popup.model.Option.OptionData(optionSelected, optionId)
    }
}
