/*
 * Describes one preview package: id, two thumbnails and background mode.
 */
package com.valrato.modules.domain.model.payment

data class PreviewPackage(
    val id: String = "",
    val packageThumb: String = "",
    val infoThumb: String = "",
    val backgroundConsumptionMode: String = "",
)
