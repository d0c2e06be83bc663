/*
 * Holds one log record as mutable fields that Gson maps to the snake_case JSON keys named in each
 * SerializedName, and that Android can pass between components as a Parcelable.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties. Because every parameter has
 * a default, Kotlin also emits a no-argument constructor, so keys missing from parsed JSON leave
 * timestamp at -1, sectionIndex at 0 and the rest null.
 */
@Parcelize
data class LogRequest(
        @SerializedName("timestamp") var timestamp: Long? = -1,
        @SerializedName("platform") var platform: String? = null,
        @SerializedName("mac_address") var mac_address: String? = null,
        @SerializedName("category") var category: String? = null,
        @SerializedName("action") var action: String? = null,
        @SerializedName("session_id") var session_id: String? = null,
        @SerializedName("label") var label: String? = null,
        @SerializedName("app_version") var app_version: String? = null,
        @SerializedName("user_id") var user_id: String? = null,
        @SerializedName("uid") var uid: String? = null,
        @SerializedName("user_phone") var user_phone: String? = null,
        @SerializedName("data") var data: String? = null,
        @SerializedName("screen") var screen: String? = null,
        @SerializedName("section_index") var sectionIndex: Int = 0,
        @SerializedName("section_type") var sectionType: String? = null,
        @SerializedName("section_name") var sectionName: String? = null,
        @SerializedName("utm_source") var utmSource: String? = null,
        @SerializedName("utm_medium") var utmMedium: String? = null,
        @SerializedName("utm_campaign") var utmCampaign: String? = null,
        @SerializedName("utm_content") var utmContent: String? = null

) : Parcelable
