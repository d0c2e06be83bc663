package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A list of provinces, districts or wards, as the address pickers show it.
 */
@Parcelize
data class ProvinceDistrictModel(
    @SerializedName("statusCode")
    val statusCode: Int = 0,
    @SerializedName("data")
    val data: ArrayList<Data> = arrayListOf()
) : Parcelable {
    @Parcelize
    data class Data(
        @SerializedName("uid")
        val uid: String? = "",
        @SerializedName("name")
        val name: String? = ""
    ) : Parcelable
}
