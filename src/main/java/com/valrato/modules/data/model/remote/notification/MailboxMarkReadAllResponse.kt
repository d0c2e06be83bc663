/*
 * Holds the decoded mark-all-read reply: a status and an error code.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A key absent from the JSON leaves that field at zero.
 */
@JsonClass(generateAdapter = true)
data class MailboxMarkReadAllResponse(
    @Json(name = "status")
    val status: Int? = 0,
    @Json(name = "error_code")
    val errorCode: Int? = 0
)
