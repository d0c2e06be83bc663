package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * model class for the MQTT connection config: token, broker urls and connection options
 */
@JsonClass(generateAdapter = true)
data class MqttConfigResponseData(
    @Json(name = "expires")   val expires: String? = "",
    @Json(name = "jwt_from")  val jwtFrom : String? = "",
    @Json(name = "token")     val token   : String? = "",
    @Json(name = "ctrl_flag") val ctrlFlag: String? = "",
    @Json(name = "url")    val mqttUrl   : MqttUrl? = null,
    @Json(name = "option") val mqttOption: MqttOption? = null
) {

    /**
     * model class for "url": broker addresses per transport (mqtt, tcp, ws)
     */
    @JsonClass(generateAdapter = true)
    data class MqttUrl(
        @Json(name = "mqtt") val mqtt: String? = "",
        @Json(name = "tcp")  val tcp : String? = "",
        @Json(name = "ws")   val ws  : String? = ""
    )

    /**
     * model class for "option": connection timeout, keep alive, qos and automatic reconnect settings
     */
    @JsonClass(generateAdapter = true)
    data class MqttOption(
        @Json(name = "connection_timeout")  val connectionTimeout   : String? = "",
        @Json(name = "keep_alive")          val keepAlive           : String? = "",
        @Json(name = "qos")                 val qos                 : String? = "",
        @Json(name = "automatic_reconnect") val automaticReconnect: AutomaticReconnect? = null
    ) {

        /**
         * model class for "automatic_reconnect": enable flag and retry interval bounds
         */
        @JsonClass(generateAdapter = true)
        data class AutomaticReconnect(
            @Json(name = "enable")             val enable           : String? = "",
            @Json(name = "max_retry_interval") val maxRetryInterval : String? = "",
            @Json(name = "min_retry_interval") val minRetryInterval : String? = ""
        )
    }

}
