/*
 * History entry read from JSON; type is numeric, while timestamp arrives as a string that defaults
 * to empty.
 */
package com.talmeza.modules.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PackageHistory(
    @Expose @SerializedName("id")
    val id: String = "",
    @Expose @SerializedName("detail")
    val detail: String = "",
    @Expose @SerializedName("type")
    val type: Int = 0,
    @Expose @SerializedName("timestamp")
    val timestamp: String = ""
)
