/*
 * Gson maps a ping reply: status, message and error code sit at the top level, with "interval"
 * nested under "data".
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PingStreamResponse(
    @Expose @SerializedName("status")var status: Int = 0,
    @Expose @SerializedName("msg")    var message: String = "",
    @Expose @SerializedName("error_code")    var errorCode: Int = 0,
    @Expose @SerializedName("data")    var data: Data = Data()
) {
    /**
     * A missing "interval" leaves the value at 0.
     */
    data class Data(
        @Expose @SerializedName("interval")    var deplayTimeToPing: Long = 0
    )
}
