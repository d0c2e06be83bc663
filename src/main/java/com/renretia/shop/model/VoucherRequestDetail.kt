/*
 * Holds product and collection id lists that Gson writes under "product_ids" and "collection_ids".
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VoucherRequestDetail(
    @SerializedName("product_ids")
    val product_ids: ArrayList<String>,
    @SerializedName("collection_ids")
    val collection_ids: ArrayList<String>
    ):Parcelable
