/*
 * Holds one paired device; every field has a default, and deviceConnectByPairing defaults to true
 * rather than false.
 */
package com.valrato.modules.domain.model.pairing

data class PairingConnectedDevice(
    val id: String = "",
    val name: String = "",
    val deviceType: String = "",
    val createdDate: String = "",
    val deviceId: String = "",
    val type: String = "",
    val isCurrent: Boolean = false,
    val createDateInTime: Long = 0L,
    val deviceConnectByPairing: Boolean = true,
)
