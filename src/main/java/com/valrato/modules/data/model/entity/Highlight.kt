/*
 * Maps one JSON object, read by Moshi, to an immutable Kotlin value, turning snake_case keys such
 * as "_id" and "refer_structure_id" into Kotlin property names.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds the adapter. A key missing from the JSON takes the default here, so no
 * "highlights" gives an empty list. An explicit JSON null stays null on the nullable fields, but
 * fails on the non-null id.
 */
@JsonClass(generateAdapter = true)
data class Highlight(
	@Json(name = "_id") val id: String = "",
	@Json(name = "app_id") val appId: String? = "",
	@Json(name = "highlights") val highlightIds: List<String>? = arrayListOf(),

	@Json(name = "icon") val image: String? = "",
	@Json(name = "content_image_type") val imageType: String? = "",
	@Json(name = "name") val name: String? = "",
	@Json(name = "refer_structure_id") val referStructureId: String? = "",
	@Json(name = "type") val type: String? = "",
	@Json(name = "refer_structure_itype") val referStructureType: String? = "",
	@Json(name = "owner_type") val ownerType: String? = "",


	@Json(name = "slug") val slug: String? = "",
	@Json(name = "priority") val priority: Int? = 0,
	@Json(name = "is_menu") val isMenu: Int? = 0,
)
