/*
 * Holds a payment response with status, message, error code and a nested countdown; each default
 * here fills a key the generated adapters find missing.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageBySMSConsumption(
    @Json(name="status")
    var status: Int? = 0,
    @Json(name="msg")
    var message: String? = "",
    @Json(name="error_code")
    var errorCode: Int? = 0,
    @Json(name="data")
    var data: Data? = Data(),
){
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name="countdown")
        val countdown: Int? = 0,
    )
}
