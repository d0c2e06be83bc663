/*
 * Holds the reply of the app version check as Gson reads it: a status and message at the top
 * level, and the latest version with its link nested under the data key.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The latest app version; absent keys keep these defaults.
 */
data class CheckAppVersionResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("data") val data: Data = Data()
) {
    data class Data(
        @Expose @SerializedName("version") val version: String = "0",
        @Expose @SerializedName("link") val link: String = ""
    )
}
