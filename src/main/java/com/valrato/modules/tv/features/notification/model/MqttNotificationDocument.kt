/*
 * Nullable data classes mirroring a nested notification document, where every leaf is a String
 * defaulting to null so missing keys stay null. The mapping in toMqttConfigEmergencyBody turns
 * these strings into booleans and integers.
 */
package com.valrato.modules.tv.features.notification.model

data class MqttNotificationDocument(
    val detail: Detail? = null,
    val module: String? = null
) {
    data class Detail(
        val mqtt: Mqtt? = null,
        val notification_type: String? = null
    ) {
        data class Mqtt(
            val automatic_retry: AutomaticRetry? = null,
            val enable: String? = null,
            val options: List<Option>? = null
        ) {
            data class AutomaticRetry(
                val enable: String? = null,
                val max_retry_interval: String? = null,
                val min_retry_interval: String? = null,
                val random: String? = null
            )

            /**
             * Entries in options are told apart only by mqtt_mode. The mapping reads the first
             * entry with "2" and the first with "3", and ignores any later duplicates.
             */
            data class Option(
                val mqtt_mode: String? = null,
                val enable_backup_api: String? = null,
                val max_retry_backup_api: String? = null,
                val waiting_approval: String? = null,
                val preview_waiting_approval: String? = null
            )
        }
    }
}
