/*
 * Request body for changing one cart product: customer uid, product id, quantity and chosen
 * options, sent under snake_case JSON keys.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChangeCartRequest(
    @SerializedName("customer_uid")
    var customer_uid: String,
    @SerializedName("product_id")
    var product_id: String,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("options")
    var options: ArrayList<OptionProduct>,
) : Parcelable
