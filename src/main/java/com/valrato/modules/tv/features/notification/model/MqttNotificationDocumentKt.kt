/*
 * Converts a parsed MqttNotificationDocument into a MqttConfigEmergencyBody by flattening its
 * nested nullable strings into plain flags and numbers. Flags are true only when the string is
 * exactly "1". Numbers that are null or non-numeric become 0, so the result never carries nulls
 * from the document.
 */
@file:JvmName("MqttNotificationDocumentKt")

package com.valrato.modules.tv.features.notification.model

fun MqttNotificationDocument.toMqttConfigEmergencyBody(): MqttConfigEmergencyBody {
    // If no option matches a mode, that option is null and every field derived from it falls back
    // to false or 0.
    val optionHD = detail?.mqtt?.options?.firstOrNull { it.mqtt_mode == "2" }
    val option4K = detail?.mqtt?.options?.firstOrNull { it.mqtt_mode == "3" }

    // An absent notification_type is passed to fromValue as an empty string.
    val notificationType = NotificationType.fromValue(detail?.notification_type ?: "")
    val enable = detail?.mqtt?.enable == "1"

    val enableAutomaticRetry = detail?.mqtt?.automatic_retry?.enable == "1"
    // Example: "30" gives 30, while "abc" or a missing value gives 0.
    val maxRetryInterval = detail?.mqtt?.automatic_retry?.max_retry_interval?.toIntOrNull() ?: 0
    val minRetryInterval = detail?.mqtt?.automatic_retry?.min_retry_interval?.toIntOrNull() ?: 0
    val random = detail?.mqtt?.automatic_retry?.random?.toIntOrNull() ?: 0
    val automaticRetry = MqttConfigEmergencyBody.AutomaticRetry(
        enableAutomaticRetry,
        maxRetryInterval,
        minRetryInterval,
        random
    )

    val optionHDEnableBackupApi = optionHD?.enable_backup_api == "1"
    val optionHDMaxRetryBackupApi = optionHD?.max_retry_backup_api?.toIntOrNull() ?: 0
    val optionHDWaitingApproval = optionHD?.waiting_approval?.toIntOrNull() ?: 0

    // The two options feed different fields: HD supplies waiting_approval and 4K supplies
    // preview_waiting_approval.
    val option4KEnableBackupApi = option4K?.enable_backup_api == "1"
    val option4KMaxRetryBackupApi = option4K?.max_retry_backup_api?.toIntOrNull() ?: 0
    val option4KPreviewWaitingApproval = option4K?.preview_waiting_approval?.toIntOrNull() ?: 0

    return MqttConfigEmergencyBody(
        notificationType,
        enable,
        automaticRetry,
        optionHDEnableBackupApi,
        optionHDMaxRetryBackupApi,
        optionHDWaitingApproval,
        option4KEnableBackupApi,
        option4KMaxRetryBackupApi,
        option4KPreviewWaitingApproval
    )
}
