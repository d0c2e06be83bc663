package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigResponse {

    @JsonClass(generateAdapter = true)
    class Data(
        @Json(name = "clarity")
        private val clarity: Clarity?,
        @Json(name = "mqtt")
        private val mqtt: Mqtt?
    ) {

        /**
         * Defaults apply only when a key is absent from the JSON. An explicit null still gives
         * null, so callers must handle both null and the empty-string default.
         */
        @JsonClass(generateAdapter = true)
        data class Mqtt(
            @Json(name = "enable")
            val enable: String? = "",
            @Json(name = "emergency_enable_random_delay")
            val emergencyEnableRandomDelay: String? = "",
            @Json(name = "automatic_retry")
            val automaticRetry: AutomaticRetry? = null,
            @Json(name = "options")
            val mqttModeOptions: List<MqttModeOption>? = emptyList(),
            @Json(name = "emergency_rooms")
            val emergencyRooms: List<MqttEmergencyRoom>? = emptyList()
        ) {

            @JsonClass(generateAdapter = true)
            data class MqttModeOption(
                @Json(name = "enable_backup_api")
                val enableBackupApi: String? = "",
                @Json(name = "max_retry_backup_api")
                val maxRetryBackupApi: String? = "",
                @Json(name = "mqtt_mode")
                val mqttMode: String? = "",
                @Json(name = "preview_waiting_approval")
                val previewWaitingApproval: String? = "",
                @Json(name = "waiting_approval")
                val waitingApproval: String? = null,
            )

            @JsonClass(generateAdapter = true)
            data class AutomaticRetry(
                @Json(name = "enable")
                val enable: String? = "",
                @Json(name = "max_retry_interval")
                val maxRetryInterval: String? = "",
                @Json(name = "min_retry_interval")
                val minRetryInterval: String? = "",
                @Json(name = "random")
                val random: String? = ""
            )

            @JsonClass(generateAdapter = true)
            data class MqttEmergencyRoom(
                @Json(name = "room_id")
                val roomId: String?,
                @Json(name = "room_type")
                val roomType: String?
            )
        }
    }
}
