package com.valrato.modules.tv.features.payment_v2.models

import com.valrato.modules.domain.model.payment_v2.PackageDetail

/**
 * What the method step previews: a row for the gateway (its name, then the package's note) and a row
 * for each of its sub-methods, which the user chooses from.
 */
data class MethodDataPreview(val rows: List<Row> = emptyList()) {
    data class Row(val name: String, val urlImg: String, val subMethod: PackageDetail.Gateway.SubMethod? = null)
}

fun PackageDetail.Gateway.convertToMethodDataPreview(note: String) = MethodDataPreview(
    listOf(MethodDataPreview.Row(listOf(name, note).filter { it.isNotEmpty() }.joinToString("\n"), urlImg)) +
        subMethods.map { MethodDataPreview.Row(it.name, it.urlImg, it) }
)
