/*
 * Holds a receiver location and a list of items for sending as a JSON body. Gson writes each field
 * under the snake_case key in its @SerializedName, and @Parcelize makes every nested class
 * Parcelable so a whole body can travel in a Bundle or Intent.
 */
package com.renretia.shop.model

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class GetShippingMoneyBody (
    @SerializedName("receiver_location")
    var receiverLocation: ReceiverLocation? = ReceiverLocation(),
    @SerializedName("items")
    var items : List<Item>? = emptyList()

) : Parcelable {

    /**
     * Each address field defaults to an empty string, so a body built with defaults sends empty
     * strings instead of leaving the keys out.
     */
    @Parcelize
    data class ReceiverLocation (
        @SerializedName("province")
        var province: String? = "",
        @SerializedName("district")
        var district: String? = "",
        @SerializedName("ward")
        var ward: String? = "",
        @SerializedName("address_des")
        var addressDes: String? = ""
        ) : Parcelable

    /**
     * uid and quantity have no defaults and must be given when an Item is built; options defaults
     * to an empty list.
     */
    @Parcelize
    data class Item (

        @SerializedName("uid")
        var uid : String ,

        @SerializedName("quantity")
        var quantity : Int ,

        @SerializedName("options")
        var options : List<Option>? = emptyList()) : Parcelable{
        @Parcelize
        data class Option (
            @SerializedName("option_id") var optionId : String,
            @SerializedName("option_selected") var optionSelected : String) : Parcelable

    }



}
