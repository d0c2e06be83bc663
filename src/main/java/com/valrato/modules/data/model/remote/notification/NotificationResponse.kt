/*
 * Notification list response with status, msg, error_code and a list of Notification entities,
 * defaulting to 0, empty text, 0 and an empty list.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.Notification

@JsonClass(generateAdapter = true)
data class NotificationResponse(
	@Json(name = "status")
	var status: Int? = 0,
	@Json(name = "msg")
	var message: String? = "",
	@Json(name = "error_code")
	var errorCode: Int? = 0,
	@Json(name = "data")
	val data: List<Notification>? = emptyList(),
)
