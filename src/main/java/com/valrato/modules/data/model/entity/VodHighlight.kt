/*
 * Describes a highlight category by its JSON keys; it can hold child highlights of the same type.
 * Absent keys take the defaults shown, while an explicit JSON null stays null.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VodHighlight(
    @Json(name = "_id")
    val id: String = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "content_image_type")
    val contentType: String? = "",
    @Json(name = "slug")
    val slug: String? = "",
    @Json(name = "priority")
    val priority: Int? = 0,
    @Json(name = "parent")
    val parent: String? = "",
    @Json(name = "active_children")
    val activeChildren: List<VodHighlight>? = listOf()
)
