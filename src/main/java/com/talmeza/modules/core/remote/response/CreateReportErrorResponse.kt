/*
 * Maps a reply with status, message and error code, each falling back to 0 or an empty string when
 * its key is missing.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateReportErrorResponse(
    @Expose
    @SerializedName("status")
    val status: Int = 0,
    @Expose
    @SerializedName("msg")
    val message: String = "",
    @Expose
    @SerializedName("error_code")
    val errorCode: Int = 0
)
