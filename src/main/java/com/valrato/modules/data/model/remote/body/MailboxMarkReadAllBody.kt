/*
 * Holds an optional list of strings under the JSON key inbox_ids, empty by default.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MailboxMarkReadAllBody(
    @Json(name = "inbox_ids")
    val inboxIds: List<String>? = emptyList()
)
