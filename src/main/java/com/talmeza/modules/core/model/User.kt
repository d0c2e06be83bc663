/*
 * Holds a user's profile fields as read from JSON by Gson.
 */
package com.talmeza.modules.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * convertTokenRequired reads the conv_required key and stays false when that key is absent; unlike
 * the structure models, this class is not Parcelable.
 */
data class User(
    @Expose @SerializedName("user_id_str") val id: String = "",
    @Expose @SerializedName("user_phone") val phone: String = "",
    @Expose @SerializedName("user_full_name") val name: String = "",
    @Expose @SerializedName("user_avatar") val avatar: String = "",
    @Expose @SerializedName("user_email") val email: String = "",
    @Expose @SerializedName("conv_required") val convertTokenRequired: Boolean = false
)
