/*
 * Gson shape for a reply listing RoomUser entries; status, message and error code stay private, so
 * callers read only data, which is empty when absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.RoomUser

data class RoomUserResponse(
    @Expose @SerializedName("status") private val status: Int = 0,
    @Expose @SerializedName("msg") private val message: String = "",
    @Expose @SerializedName("error_code") private val errorCode: Int = 0,
    @Expose @SerializedName("data") val data: List<RoomUser> = listOf()
)
