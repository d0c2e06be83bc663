/*
 * Maps a JSON reply of status, error code, message and a nested object holding one access token
 * string; absent keys keep the zero or empty defaults.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConvertTokenUserResponse(
    @Expose
    @SerializedName("status")
    val status: Int = 0,
    @Expose
    @SerializedName("error_code")
    val errorCode: Int = 0,
    @Expose
    @SerializedName("msg")
    val message: String = "",
    @Expose
    @SerializedName("data")
    val data: Data = Data()
) {
    data class Data(
        @Expose
        @SerializedName("access_token")
        val accessToken: String = ""
    )
}
