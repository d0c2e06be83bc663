/*
 * Carries three nullable string fields keyed content, to and from; omitted ones default to empty
 * strings.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Warning(
    @Json(name = "content")
    val content: String? = "",
    @Json(name = "to")
    val to: String? = "",
    @Json(name = "from")
    val from: String? = ""
)
