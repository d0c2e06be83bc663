/*
 * Holds a decoded mailbox category response: status, message, error code and a list of categories,
 * each with an id, name, icon and unread count. Every property is nullable and has a default that
 * applies when its name is absent.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.remote.MessageResponse

@JsonClass(generateAdapter = true)
data class  MailboxCategoryResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "message") val message: MessageResponse? = MessageResponse(),
    @Json(name = "error_code") val errorCode: Int? = 0,
    @Json(name = "data") val data:  List<MailboxCategory>? = listOf()
) {
    @JsonClass(generateAdapter = true)
    data class MailboxCategory(
        @Json(name = "id") val id: String? = "",
        @Json(name = "name") val name: String? = "",
        @Json(name = "icon") val icon: String? = "",
        @Json(name = "total_unread") val totalUnread: Int? = 0
    )
}
