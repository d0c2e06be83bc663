package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/*
        Search Request Model gồm có 1 thuộc tính là keyworks (Từ khóa tìm kiếm)
*/
@Parcelize
data class SearchRequestModel(
    @SerializedName("keywords")
    val keyworks: String

) : Parcelable
