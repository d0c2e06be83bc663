/*
 * Wraps a momo fast-purchase reply in the same msg_code, msg_content and msg_data shape as the
 * gateway reply, but with non-null code and text.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FastPurchaseMomoResponse(
    @SerializedName("msg_code")
    @Expose
    val msgCode: String = "",
    @SerializedName("msg_content")
    @Expose
    val msgContent: String = "",
    @SerializedName("msg_data")
    @Expose
    val msgData: FastPurchaseMomoData? = FastPurchaseMomoData()
)
