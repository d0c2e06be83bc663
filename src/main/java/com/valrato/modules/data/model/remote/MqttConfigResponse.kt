/*
 * Holds an MQTT config reply; data defaults to null, while errorCode, msg and status have no
 * defaults and must always be supplied.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MqttConfigResponse(
    @Json(name = "data")
    val `data`: MqttConfigResponseData? = null,

    @Json(name = "error_code")
    val errorCode: String?,

    @Json(name = "msg")
    val msg: String?,

    @Json(name = "status")
    val status: String?
)
