/*
 * Converts a remote V3DeviceTokenResponse into the domain V3DeviceToken, swapping each null string
 * for "" and each null list for an empty one. Only toV3DeviceToken is public; it passes down
 * through the private mappers for data, then each device, then each detail row. The JvmName fixes
 * the generated class name that Java callers use.
 */
@file:JvmName("V3DeviceTokenKt")

package com.valrato.modules.domain.model.v3

import com.valrato.modules.data.model.remote.v3.V3DeviceTokenResponse

private fun V3DeviceTokenResponse.DeviceData.toDeviceData() =
    V3DeviceToken.DeviceData(
        title = this.title ?: "",
        subTitleCurrentGroup = this.subTitleCurrentGroup ?: "",
        subTitleOtherGroup = this.subTitleOtherGroup ?: "",
        titleRemove = this.titleRemove ?: "",
        subTitleRemove = this.subTitleRemove ?: "",
        devices = this.devices?.map { it.toDevice() } ?: listOf()
    )

private fun V3DeviceTokenResponse.Device.toDevice() =
    V3DeviceToken.Device(
        deviceId = this.deviceId ?: "",
        deviceName = this.deviceName ?: "",
        deviceIcon = this.deviceIcon ?: "",
        lastAccess = this.lastAccess ?: "",
        isWhitelist = this.isWhitelist ?: "",
        isCurrent = this.isCurrent ?: "",
        deviceDetail = this.deviceDetail?.map { it.toDeviceDetail() } ?: listOf()
    )

private fun V3DeviceTokenResponse.DeviceDetail.toDeviceDetail() =
    V3DeviceToken.DeviceDetail(
        title = this.title ?: "",
        message = this.message ?: "",
        icon = this.icon ?: "",
        type = this.type ?: ""
    )

/**
 * A missing data block stays null and is not turned into an empty DeviceData, so callers must
 * still check it.
 */
fun V3DeviceTokenResponse.toV3DeviceToken() =
    V3DeviceToken(
        status = this.status ?: "",
        errorCode = this.errorCode ?: "",
        message = this.message ?: "",
        data = this.data?.toDeviceData()
    )
