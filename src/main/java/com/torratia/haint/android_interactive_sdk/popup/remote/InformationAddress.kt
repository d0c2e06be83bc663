/*
 * A uid and name pair read by Gson through @Expose and passed between Android components as a
 * Parcelable.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InformationAddress (
    @Expose
    @SerializedName("uid")
    val uid : String? = "",

    @Expose
    @SerializedName("name")
    val name : String? = ""

): Parcelable
