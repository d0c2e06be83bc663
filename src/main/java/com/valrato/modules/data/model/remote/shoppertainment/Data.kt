/*
 * Holds a JSON payload's items list and list_product object, each nullable and defaulted when its
 * key is missing.
 */
package com.valrato.modules.data.model.remote.shoppertainment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "items")
    val listItems: List<Items>? = emptyList(),
    @Json(name = "list_product")
    val listProduct: ListProductForDisplay? = ListProductForDisplay()
)
