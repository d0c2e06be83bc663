/*
 * Holds the nested JSON body of a subscribe message: an action and an optional data object that
 * carries a code and a msg with desc and title. Missing strings default to empty and missing
 * nested objects to null.
 */
package com.valrato.modules.ping_ccu.models.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeMessagePayload(
    @Json(name = "action") val action: String? = "",
    @Json(name = "data") val data: Data? = null
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "code") val code: String? = "",
        @Json(name = "msg") val msg: Msg? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Msg(
            @Json(name = "desc") val desc: String? = "",
            @Json(name = "title") val title: String? = ""
        )
    }
}
