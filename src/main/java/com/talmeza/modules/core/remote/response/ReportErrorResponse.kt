/*
 * Gson shape for a reply carrying ReportError items; status, message and error code are private,
 * so only reportErrors is readable from outside.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.ReportError

data class ReportErrorResponse(
    @Expose @SerializedName("status") private val status: Int = 0,
    @Expose @SerializedName("msg") private val message: String = "",
    @Expose @SerializedName("error_code") private val errorCode: Int = 0,
    @Expose @SerializedName("data") val reportErrors: List<ReportError> = listOf()
)
