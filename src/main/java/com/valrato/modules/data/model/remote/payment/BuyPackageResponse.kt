/*
 * Holds a reply's nullable status, message and message code, each with a default used when the
 * JSON omits it.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyPackageResponse(
	@Json(name = "status")
	val status: Int? = 0,
	@Json(name = "msg")
	val msg: String? = "",
	@Json(name = "msg_code")
	val msgCode: String? = ""
)
