/*
 * Holds a followed TV room read from JSON, with the same four key mappings as FollowObject but no
 * ribbon fields.
 */
package com.talmeza.modules.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FollowTv(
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
)
