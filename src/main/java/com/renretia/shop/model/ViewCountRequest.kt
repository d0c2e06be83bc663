/*
 * Holds a uid and an integer increment that Gson writes under the keys "uid" and "inc".
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ViewCountRequest(
    @SerializedName("uid")
    var uid: String,
    @SerializedName("inc")
    var inc :Int,
): Parcelable
