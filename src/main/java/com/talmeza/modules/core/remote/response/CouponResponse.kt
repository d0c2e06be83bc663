/*
 * Maps a coupon reply's status and message, with the coupon details read from the msg_data key
 * into the data property.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CouponResponse(
    @Expose
    @SerializedName("status")
    val status: Int = 0,
    @Expose
    @SerializedName("msg")
    val message: String = "",
    @Expose
    @SerializedName("msg_data")
    val data: CouponDataResponse = CouponDataResponse()
)
