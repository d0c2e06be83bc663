/*
 * Holds the MQTT settings for emergency notifications: the notification type, an MQTT on/off
 * switch, automatic retry timing, and per-mode backup API flags, retry limits and waiting values
 * for modes 2 and 3.
 */
package com.valrato.modules.tv.features.notification.model

data class MqttConfigEmergencyBody(
    val notificationType : NotificationType?,
    val enableMqtt: Boolean,
    val automaticRetry: AutomaticRetry,
    val mqttMode2EnableBackupApi: Boolean,
    val mqttMode2MaxRetryBackupApi: Int,
    val mqttMode2WaitingApproval: Int,
    val mqttMode3EnableBackupApi: Boolean,
    val mqttMode3MaxRetryBackupApi: Int,
    val mqttMode3previewWaitingApproval: Int,
) {
    /**
     * Groups the retry switch with its minimum and maximum interval and a random value.
     */
    data class AutomaticRetry(
        val enable: Boolean,
        val maxRetryInterval: Int,
        val minRetryInterval: Int,
        val random: Int,
    )
}
