/*
 * Maps a JSON reply with a status code, a message and a list of InformationAddress entries; the
 * whole class is Parcelable, so it can be passed through Android bundles.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import android.os.Parcelable
import com.torratia.haint.android_interactive_sdk.popup.remote.InformationAddress
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InformationAddressResponse(
    @SerializedName("statusCode")
    @Expose
    var statusCode: Int? = 0,
    @SerializedName("message")
    @Expose
    var message: String? = "",
    @SerializedName("data")
    @Expose
    var data: List<InformationAddress>? = ArrayList()
) : Parcelable{
  /**
   * City is a singleton object while District and Ward are data classes, so a when over this
   * sealed type can be exhaustive, and two Districts with the same id compare equal.
   */
  sealed class InformationAddressType {
    object City : InformationAddressType()
    data class District(val id: String) : InformationAddressType()
    data class Ward(val id: String) : InformationAddressType()
  }
}
