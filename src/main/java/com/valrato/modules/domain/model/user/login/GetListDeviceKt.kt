/*
 * Maps the nullable remote GetListDeviceResponse onto the non-null GetListDevice model, replacing
 * each missing value with zero, false or an empty string.
 */
@file:JvmName("GetListDeviceKt")

package com.valrato.modules.domain.model.user.login

import com.valrato.modules.data.model.remote.GetListDeviceResponse

/**
 * The response's code becomes statusCode, and needRemove arrives as a string parsed to an Int, so
 * "2" gives 2 while "yes" or null gives 0; null list entries are dropped before mapping.
 */
fun GetListDeviceResponse.toGetListDevice(): GetListDevice {

    return GetListDevice(
        status = status ?: 0,
        message = message ?: "",
        statusCode = code ?: 0,
        title = data?.title.orEmpty(),
        description = data?.description.orEmpty(),
        subDescription = data?.subDescription.orEmpty(),
        needRemove = data?.needRemove?.toIntOrNull() ?: 0,
        verifyToken = data?.verifyToken.orEmpty(),
        listDevice = data?.listDataDevice?.filterNotNull()?.map { it.toDevice() } ?: emptyList()
    )
}

fun GetListDeviceResponse.DataDevice.toDevice(): GetListDevice.Device {
    return GetListDevice.Device(
        id = this.id ?: "",
        clientId = this.clientId ?: "",
        deviceType = this.deviceType ?: "",
        deviceName = this.deviceName ?: "",
        deviceIcon = this.deviceIcon ?: "",
        isWhitelist = this.isWhitelist ?: false,
        accessTitle = this.accessTitle ?: "",
        accessTime = this.accessTime ?: ""
    )
}
