/*
 * Converts the nullable remote delete-device response into V3DeleteDevice, turning each null into
 * an empty string.
 */
@file:JvmName("V3DeleteDeviceKt")

package com.valrato.modules.domain.model.v3

import com.valrato.modules.data.model.remote.v3.V3DeleteDeviceResponse

fun V3DeleteDeviceResponse.convertToV3DeleteDevice(): V3DeleteDevice {
    // If data is null, the title in this Data is an empty string.
    val newData = V3DeleteDevice.Data(
        title = this.data?.title ?: ""
    )

    return V3DeleteDevice(
        msg = this.msg ?: "",
        code = this.code ?: "",
        status = this.status ?: "",
        data = newData
    )
}
