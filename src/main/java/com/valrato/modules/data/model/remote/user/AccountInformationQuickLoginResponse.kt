/*
 * Holds the server's reply to a quick-login request, which Moshi reads into a status envelope that
 * wraps a nested Data object. Every field is nullable and has a default that is used when its key
 * is absent.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountInformationQuickLoginResponse(
	@Json(name = "error_code") val errorCode: String? = "0",
	@Json(name = "msg") val message: String? = "",
	@Json(name = "status") val status: String? = "0",
	@Json(name = "data") val data: Data? = Data()
) {
	/**
	 * Every field here is a string, including expire_in, so any numeric use needs parsing by the
	 * caller.
	 */
	@JsonClass(generateAdapter = true)
	data class Data(
		@Json(name = "expire_in") val expireTime: String? = "",
		@Json(name = "login_key") val loginKey: String? = "",
		@Json(name = "qrcode") val qrCode: String? = "",
		@Json(name = "room_notification") val roomNotification: String? = "",
		@Json(name = "link_resp") val linkResp: String? = "",
	)
}
