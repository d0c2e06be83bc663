/*
 * Holds up to four short description lines, each paired with its own color string, read from JSON
 * by Gson and passed as a Parcelable.
 */
package com.torratia.haint.android_interactive_sdk.popup.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Unlike the other models, this is a plain class, so it has no generated equals, copy or toString.
 * Every field defaults to an empty string.
 */
@Parcelize
class ShortDescription(

    @Expose
    @SerializedName("short_des_1")
    var shortDes1: String? = "",

    @Expose
    @SerializedName("short_des_1_color")
    var shortDes1Color: String? = "",


    @Expose
    @SerializedName("short_des_2")
    var shortDes2: String? = "",

    @Expose
    @SerializedName("short_des_2_color")
    var shortDes2Color: String? = "",

    @Expose
    @SerializedName("short_des_3")
    var shortDes3: String? = "",

    @Expose
    @SerializedName("short_des_3_color")
    var shortDes3Color: String? = "",

    @Expose
    @SerializedName("short_des_4")
    var shortDes4: String? = "",

    @Expose
    @SerializedName("short_des_4_color")
    var shortDes4Color: String? = ""
): Parcelable
