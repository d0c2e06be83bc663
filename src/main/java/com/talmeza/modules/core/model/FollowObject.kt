/*
 * Holds one followed room as read from JSON by Gson. Each @SerializedName maps a JSON key to a
 * differently named property, so "description" fills titleVietnam and "title" fills titleOrigin.
 */
package com.talmeza.modules.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, which also gives the class a no-argument
 * constructor.
 */
data class FollowObject(
    @Expose
    @SerializedName("room_id")
    val id: String = "",
    @Expose
    @SerializedName("description")
    val titleVietnam: String = "",
    @Expose
    @SerializedName("title")
    val titleOrigin: String = "",
    @Expose
    @SerializedName("image")
    val horizontalImage: String = "",
    @Expose
    @SerializedName("ribbon_partner")
    val ribbonPartner: String = "",
    @Expose
    @SerializedName("ribbon_payment")
    val ribbonPayment: String = "",
    @Expose
    @SerializedName("ribbon_age")
    val ribbonAge: String = "",
)
