/*
 * Describes the reply to a postpaid service registration: a message code, message text and a
 * nested data block, each nullable, with non-null defaults that apply when a JSON key is absent.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostpaidRegisterServiceResponse(
        @Json(name = "msg_code") val msgCode: String? = "",
        @Json(name = "msg") val msgContent: String? = "",
        @Json(name = "msg_data") val msgData: Data? = Data()
){
        @JsonClass(generateAdapter = true)
        data class Data(
                @Json(name = "contract") val contract: String? = "",
                @Json(name = "user_id") val userId: Int? = 0,
                @Json(name = "message") val message: String? = "",
                @Json(name = "code") val code: String? = ""
        )
}
