/*
 * Describes a channel parsed from JSON and storable as a Room entity named after the class.
 * SerializedName maps the JSON keys, such as _id to id. Expose only takes effect if the Gson
 * instance is set to exclude fields lacking it.
 */
package com.talmeza.modules.core.model

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor. Gson uses it, so keys
 * missing from the JSON keep these defaults, while an explicit JSON null still lands in the
 * nullable fields.
 */
@Entity
data class Channel(
    @Expose
    @SerializedName("_id")
    val id: String = "",
    @Expose
    @SerializedName("alias_name")
    val aliasName: String? = "",
    @Expose
    @SerializedName("channel_number")
    val channelNumber: Int? = 0,
    @Expose
    @SerializedName("enable_ads")
    val enableAds: Int? = 0,
    @Expose
    @SerializedName("name")
    val name: String? = "",
    @Expose
    @SerializedName("overlay_logo")
    val overlayLogo: String? = "",
    @Expose
    @SerializedName("timeshift")
    val timeshift: Int? = 0,
    @Expose
    @SerializedName("verimatrix")
    val verimatrix: Boolean? = false,
    @Expose
    @SerializedName("vip_plan")
    val vipPlan: String? = "",
    @Expose
    @SerializedName("index")
    val indexChannel: Int = 0,
    @Expose
    @SerializedName("pin_top")
    val pinTop: Boolean? = false,
    @Expose
    @SerializedName("group_name")
    val groupName: String? = "",
    @Expose
    @SerializedName("group_id")
    val groupId: String = "",
    @Expose
    @SerializedName("group_priority")
    val groupPriority: Int? = 0
)
