/*
 * Holds one mailbox entry as eleven nullable strings, each mapped by @Json to a snake_case key
 * such as created_at or category_id, and each defaulting to an empty string when built without it.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MailBoxItem(
  @Json(name = "id") val id: String? = "",
  @Json(name = "status") val status: String? = "",
  @Json(name = "created_at") val createAt: String? = "",
  @Json(name = "category_id") val categoryId: String? = "",
  @Json(name = "type") val type: String? = "",
  @Json(name = "type_id") val typeId: String? = "",
  @Json(name = "title") val title: String? = "",
  @Json(name = "body") val body: String? = "",
  @Json(name = "url") val url: String? = "",
  @Json(name = "image") val image: String? = "",
  @Json(name = "category_name") val categoryName: String? = "",
)
