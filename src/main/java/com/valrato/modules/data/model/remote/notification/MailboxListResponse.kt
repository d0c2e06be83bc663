/*
 * Holds the decoded body of a mailbox list reply: status, message, error code, paging and the
 * mailbox items.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.remote.MessageResponse

/**
 * Each field is nullable with a default, so a key absent from the JSON gets zero or an empty
 * object or list.
 */
@JsonClass(generateAdapter = true)
data class MailboxListResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "message")
    val message: MessageResponse? = MessageResponse(),
    @Json(name = "error_code")
    val errorCode: Int? = 0,
    @Json(name = "paging")
    val paging: Paging? = Paging(),
    @Json(name = "data")
    val data: List<MailBoxItem>? = listOf()
)
