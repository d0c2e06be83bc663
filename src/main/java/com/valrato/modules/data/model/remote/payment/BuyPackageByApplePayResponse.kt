/*
 * Payment response model whose generated Moshi adapter fills each absent key with the default
 * given here, such as status 0, empty strings and an empty Data.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("all")
@JsonClass(generateAdapter = true)
data class BuyPackageByApplePayResponse(
	@Json(name = "status") val status: Int? = 0,
	@Json(name = "msg_code") val msgCode: String? = "",
	@Json(name = "msg_content") val msgContent: String? = "",
	@Json(name = "msg") val msg: String? = "",
	@Json(name = "msg_data") val data: Data? = Data()
) {
	/**
	 * An absent "exp_time" yields the string "0", not an empty string.
	 */
	@Suppress("all")
	@JsonClass(generateAdapter = true)
	data class Data(
		@Json(name = "exp_time") val expireTime: String? = "0",
		@Json(name = "trans_id") val transId: String? = "",
		@Json(name = "qr_code") val qrCode: String? = ""
	)
}
