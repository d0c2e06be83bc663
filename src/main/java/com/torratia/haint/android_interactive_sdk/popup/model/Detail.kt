/*
 * One Parcelable item made of uid, title, content and icon strings, read by Gson from its
 * SerializedName keys.
 */
package com.torratia.haint.android_interactive_sdk.popup.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All fields default to empty strings, so missing JSON keys stay empty.
 */
@Parcelize
data class Detail(
    @SerializedName("uid")
    @Expose
    var uid: String? = "",


    @SerializedName("content")
    @Expose
    var content: String? = "",

    @SerializedName("title")
    @Expose
    var title: String? = "",

    @SerializedName("icon")
    @Expose
    var icon: String? = ""
) : Parcelable
