/*
 * Carries one notification's text, status, inbox, timing, image and link fields read from JSON.
 * Every field is nullable and defaults to an empty string when its key is absent.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notification(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "body")
    val body: String? = "",
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "inbox_type")
    val inboxType: String? = "",
    @Json(name = "created_at")
    val createdAt: String? = "",
    @Json(name = "type")
    val type: String? = "",
    @Json(name = "inbox_id")
    val inboxId: String? = "",
    @Json(name = "image")
    val image: String? = "",
    @Json(name = "url")
    val url: String? = "",
    @Json(name = "type_id")
    val typeId: String? = ""
)
