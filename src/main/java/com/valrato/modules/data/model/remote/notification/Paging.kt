/*
 * Paging info for a list: the current page plus total item and page counts, where missing keys
 * default to page 1 and zero totals.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Paging(
    @Json(name = "page") val page: Int? = 1,
    @Json(name = "total") val totalItem: Int? = 0,
    @Json(name = "total_page") val totalPage: Int? = 0
)
