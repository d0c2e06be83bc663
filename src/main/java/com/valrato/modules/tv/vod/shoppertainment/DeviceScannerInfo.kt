/*
 * One discovered device; both scanners set type to "ble" or "bluetooth".
 */
package com.valrato.modules.tv.vod.shoppertainment

data class DeviceScannerInfo(
    val name: String?,
    val mac: String?,
    val rssi: Int?,
    val type: String?
)
