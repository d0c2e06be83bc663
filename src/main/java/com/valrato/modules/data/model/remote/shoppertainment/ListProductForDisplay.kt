/*
 * Describes a product listing for display, decoded by Moshi, with an image list, two titles and a
 * QR image string.
 */
package com.valrato.modules.data.model.remote.shoppertainment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "image" fills the plural images list, and "image_qr_list_product" fills
 * imageQrLisProduct.
 */
@JsonClass(generateAdapter = true)
data class ListProductForDisplay(
    @Json(name = "image") val images : List<String>? = listOf(),
    @Json(name = "title_product") val titleProduct : String? = "",
    val title: String? = "",
    @Json(name = "image_qr_list_product") val imageQrLisProduct : String? = ""
)
