/*
 * Describes one device entry from JSON, including whether it is the current device, with every
 * serialized field defaulting to empty or false.
 */
package com.talmeza.modules.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceToken(

    @SerializedName("id")
    @Expose
    val id: String = "",

    @SerializedName("device_name")
    @Expose
    val name: String = "",

    @SerializedName("device_type")
    @Expose
    val type: String = "",

    @SerializedName("created_date")
    @Expose
    val createdDate: String = "",

    @SerializedName("device_id")
    @Expose
    val deviceId: String = "",

    @SerializedName("is_current")
    @Expose
    val isCurrent: Boolean = false,

    var selected: Boolean = false
)
