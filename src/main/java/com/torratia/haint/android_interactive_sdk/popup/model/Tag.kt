/*
 * Parcelable Gson model for a tag with a uid, a category and two name values; each field maps to
 * its snake_case JSON key and defaults to an empty string when built through the Kotlin
 * constructor.
 */
package com.torratia.haint.android_interactive_sdk.popup.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Tag(
    @Expose
    @SerializedName("uid")
    var uid: String? = "",
    @Expose
    @SerializedName("tag_category")
    var tagCategory: String? = "",
    @Expose
    @SerializedName("name_tag_value_1")
    var nameTagValue1: String? = "",
    @Expose
    @SerializedName("name_tag_value_2")
    var nameTagValue2: String? = "",
): Parcelable
