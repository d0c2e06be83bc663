/*
 * Holds the package history entries read from the JSON key list, which default to an empty list
 * when the key is absent.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.PackageHistory

@JsonClass(generateAdapter = true)
data class PackageHistoryResponse constructor(
    @Json(name = "list")
    val result: List<PackageHistory>? = emptyList()
)
