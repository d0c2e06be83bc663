/*
 * Holds the result of removing a device token, including whether logout is forced.
 */
package com.valrato.modules.domain.model.user

data class DeleteDeviceToken(
    val status: Int = 0,
    val message: String = "",
    val isForceLogout: Boolean = false
)
