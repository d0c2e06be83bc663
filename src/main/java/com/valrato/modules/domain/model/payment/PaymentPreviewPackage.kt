/*
 * Holds a message code, message text and the list of preview packages.
 */
package com.valrato.modules.domain.model.payment

data class PaymentPreviewPackage(
    val msgCode: String = "",
    val msgContent: String = "",
    val previewPackageList: List<PreviewPackage> = listOf()
)
