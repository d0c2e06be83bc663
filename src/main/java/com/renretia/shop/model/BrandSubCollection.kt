/*
 * Gson fills this from a response with a status code, an optional collection name and Collections
 * listed under data.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrandSubCollection(
    @SerializedName("statusCode")
    var statusCode: Int,
    @SerializedName("collection_name")
    var collectionName : String? = "",
    @SerializedName("data")
    var data : ArrayList<Collections>
):Parcelable
