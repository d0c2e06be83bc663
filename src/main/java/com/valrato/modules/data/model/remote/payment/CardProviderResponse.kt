/*
 * Wraps the providers JSON array as a nullable list of id and name pairs, defaulting to an empty
 * list and empty strings.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardProviderResponse(
    @Json(name = "providers")
    val data: List<CardProvider>? = listOf()
) {
    @JsonClass(generateAdapter = true)
    data class CardProvider(
        @Json(name = "id")
        val id: String? = "",
        @Json(name = "name")
        val name: String? = ""
    )
}
