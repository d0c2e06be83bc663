/*
 * Carries one landing-page item read from JSON through Gson. Because it is Parcelable, it can
 * travel in an Intent or Bundle between Android components.
 */
package com.talmeza.modules.core.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code only from the primary constructor properties, so a new field
 * must be added there to be carried across.
 */
@Parcelize
data class LandingPage(
        @Expose
        @SerializedName("index")
        var index: Int = 0,
        @Expose
        @SerializedName("portrait")
        var portrait: String = "",
        @Expose
        @SerializedName("landscape")
        var landscape: String = "",
        @Expose
        @SerializedName("countdown")
        var countdown: Int = 0,
        @Expose
        @SerializedName("object_id")
        var objectId: String = "",
        @Expose
        @SerializedName("text")
        var text: String = "",
        @Expose
        @SerializedName("ads_url")
        var adsUrl: String = "",
        @Expose
        @SerializedName("type")
        var type: String = ""
) : Parcelable
