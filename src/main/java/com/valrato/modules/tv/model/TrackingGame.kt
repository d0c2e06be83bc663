/*
 * Holds one game tracking event that Gson maps using the keys given in each SerializedName.
 */
package com.valrato.modules.tv.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to empty text, and timestamp is kept as a string too.
 */
data class TrackingGame (
    @SerializedName("Screen")
    val screen: String? = "",
    @SerializedName("Event")
    val event: String? = "",
    @SerializedName("ItemId")
    val itemId: String? = "",
    @SerializedName("ItemName")
    val itemName: String? = "",
    @SerializedName("RealTimePlaying")
    val realTimePlaying: String? = "",
    @SerializedName("playing_session")
    val playingSession: String? = "",
    @SerializedName("timestamp")
    val timestamp: String? = ""
)
