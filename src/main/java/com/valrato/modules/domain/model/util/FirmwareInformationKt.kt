/*
 * Converts the nullable remote firmware response into the non-null FirmwareInformation by copying
 * each field one to one under the same name.
 */
@file:JvmName("FirmwareInformationKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.FirmwareInformationResponse

/**
 * Each null string becomes "" through orEmpty, and a null forceUpgrade becomes false. For example,
 * a response carrying only version "2.1" yields that version with every other field blank, so a
 * missing field and an empty one end up alike.
 */
fun FirmwareInformationResponse.toFirmwareInformation(): FirmwareInformation {
    return FirmwareInformation(
        productId = this.productId.orEmpty(),
        version = this.version.orEmpty(),
        forceUpgrade = this.forceUpgrade ?: false,
        loadUrl = this.loadUrl.orEmpty(),
        md5 = this.md5.orEmpty(),
        title = this.title.orEmpty(),
        message1 = this.message1.orEmpty(),
        message2 = this.message2.orEmpty(),
        message3 = this.message3.orEmpty(),
        notificationTitle = this.notificationTitle.orEmpty(),
        notificationMessage = this.notificationMessage.orEmpty(),
        description = this.description.orEmpty(),
        name = this.name.orEmpty(),
    )
}
