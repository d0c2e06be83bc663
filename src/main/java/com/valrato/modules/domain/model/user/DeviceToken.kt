/*
 * Holds one device token entry with empty, false or zero defaults for every field.
 */
package com.valrato.modules.domain.model.user

data class DeviceToken(
    val id: String = "",
    val name: String = "",
    val deviceType: String = "",
    val createdDate: String = "",
    val deviceId: String = "",
    val type: String = "",
    val isCurrent: Boolean = false,
    val createDateInTime: Long = 0L
)
