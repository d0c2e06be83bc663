/*
 * Holds the msg_data part of a Momo status reply: a message and a numeric status_code, with
 * defaults when absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckStatusPaymentMomoDataResponse(
    @SerializedName("message")
    @Expose
    val message: String = "",

    @SerializedName("status_code")
    @Expose
    val statusCode: Int = 0,
)
