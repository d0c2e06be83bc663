package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A brand's shop page; its slider shows the brand's media.
 */
@Parcelize
class BrandShop : Parcelable {

    /** One picture or clip of the brand's slider. */
    @Parcelize
    data class MediaType(
        @SerializedName("url")
        var url: String? = ""
    ) : Parcelable
}
