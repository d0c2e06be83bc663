package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/*
        Search Model lấy từ API gồm statusCode và data(Kết quả tìm kiếm)
*/
@Parcelize
data class SearchModel(
    @SerializedName("statusCode")
    val statusCode: Int,

    @SerializedName("data")
    val products: ArrayList<Product>

) : Parcelable
