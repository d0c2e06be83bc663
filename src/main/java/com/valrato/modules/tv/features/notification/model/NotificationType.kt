/*
 * Maps the string codes "1" to "4" onto four MQTT-related notification types, and fromValue does
 * the reverse lookup.
 */
package com.valrato.modules.tv.features.notification.model

enum class NotificationType(val value: String) {
    UPDATE_ALL_MQTT_CONFIG("1"),
    UPDATE_MQTT_ENABLE("2"),
    UPDATE_AUTOMATIC_RETRY("3"),
    UPDATE_MQTT_OPTIONS("4");

    companion object {
        /**
         * Matching is exact, so any other string, such as "5", " 1" or "", returns null.
         */
        fun fromValue(value: String): NotificationType? {
            return when (value) {
                UPDATE_ALL_MQTT_CONFIG.value -> UPDATE_ALL_MQTT_CONFIG
                UPDATE_MQTT_ENABLE.value -> UPDATE_MQTT_ENABLE
                UPDATE_AUTOMATIC_RETRY.value -> UPDATE_AUTOMATIC_RETRY
                UPDATE_MQTT_OPTIONS.value -> UPDATE_MQTT_OPTIONS
                else -> null
            }
        }
    }
}
