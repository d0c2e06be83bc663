/*
 * Holds display data for a product list, with every field defaulting to empty.
 */
package com.valrato.modules.domain.model.util

data class ListProductForDisplay(
    val images: List<String> = emptyList(),
    val titleProduct: String = "",
    val title: String = "",
    val qrCodeListProduct: String = ""
)
