/*
 * Converts a preview package response into a PaymentPreviewPackage, turning null codes and fields
 * into empty strings. Each msgData entry becomes one PreviewPackage, appended in the same order,
 * and a null msgData yields an empty list.
 */
@file:JvmName("PreviewPackageKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.PreviewPackageResponse

fun PreviewPackageResponse.toPaymentPreviewPackage(): PaymentPreviewPackage {
    val msgCode = this.msgCode ?: ""
    val msgContent = this.msgContent ?: ""
    val previewPackageList = mutableListOf<PreviewPackage>()
    this.msgData?.let {
        it.map {
            // planType becomes the package id, and imgUrl and imgBackground become the package and
            // info thumbnails.
            val id = it.planType ?: ""
            val packageThumb = it.imgUrl ?: ""
            val infoThumb = it.imgBackground ?: ""
            val backgroundConsumptionMode = it.backgroundConsumptionMode ?: ""
            previewPackageList.add(
                PreviewPackage(
                    id = id,
                    packageThumb = packageThumb,
                    infoThumb = infoThumb,
                    backgroundConsumptionMode = backgroundConsumptionMode
                )
            )
        }
    }
    return PaymentPreviewPackage(
        msgCode = msgCode,
        msgContent = msgContent,
        previewPackageList = previewPackageList
    )
}
