/*
 * Response to marking a notification's state, with status, msg and a boolean data flag defaulting
 * to 0, empty text and false.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationMarkStateResponse(
	@Json(name = "status")
	var status: Int? = 0,
	@Json(name = "msg")
	var message: String? = "",
	@Json(name = "data")
	val data: Boolean? = false,
)
