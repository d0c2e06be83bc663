/*
 * Gson model for a logout reply, where the JSON key msg fills message and status defaults to zero.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogOutResponse(

    @SerializedName("status")
    @Expose
    var status: Int = 0,

    @SerializedName("msg")
    @Expose
    var message: String = ""
)
