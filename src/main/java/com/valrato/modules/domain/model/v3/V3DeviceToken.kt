/*
 * Models a device token reply with non-null strings and a nullable data block. Each Device holds
 * its detail rows and keeps its flags as strings, which the two helper methods read as booleans.
 */
package com.valrato.modules.domain.model.v3

data class V3DeviceToken(
    val status: String,
    val errorCode: String,
    val message: String,
    val data: DeviceData?,
) {
    data class DeviceData(
        val title: String,
        val subTitleCurrentGroup: String,
        val subTitleOtherGroup: String,
        val titleRemove: String,
        val subTitleRemove: String,
        val devices: List<Device>
    )

    data class Device(
        val deviceId: String,
        val deviceName: String,
        val deviceIcon: String,
        val lastAccess: String,
        val isWhitelist: String,
        val isCurrent: String,
        val deviceDetail: List<DeviceDetail>
    ){
        /**
         * True only for exactly "1". An empty string, which the mapper gives for a missing flag,
         * counts as false.
         */
        fun isBoxSub(): Boolean{
            return isWhitelist == "1"
        }

        fun isCurrentSelected(): Boolean{
            // Same rule as isBoxSub, applied to isCurrent.
            return isCurrent == "1"
        }
    }

    data class DeviceDetail(
        val title: String,
        val message: String,
        val icon: String,
        val type: String,
    )
}
