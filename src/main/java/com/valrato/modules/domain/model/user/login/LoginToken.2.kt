package com.valrato.modules.domain.model.user.login

import com.valrato.modules.data.model.remote.AccountLoginResponse
import com.valrato.modules.data.model.remote.RemoveDeviceResponse

data class LoginToken(
	val status: Int = 0,
	val message: String = "",
	val title: String = "",
	val code: Int = 0,
	val data: Data? = null
) {
	data class Data(
		val accessToken: String = "",
		val accessTokenType: String = "",
		val verifyToken: String = "",
	)
}

/**
 * verifyToken keeps its empty default here, and Data is built even when the response has no data,
 * so callers get empty strings, not null.
 */
fun RemoveDeviceResponse.toLoginToken() = LoginToken(
	this.status ?: 0,
	this.message ?: "",
	this.data?.title ?: "",
	this.code ?: 0,
	LoginToken.Data(
		this.data?.accessToken ?: "",
		this.data?.accessTokenType ?: "",
	)
)

fun AccountLoginResponse.toLoginToken() = LoginToken(
	this.status ?: 0,
	this.message ?: "",
	this.data?.title ?: "",
	this.code ?: 0,
	LoginToken.Data(
		this.data?.accessToken ?: "",
		this.data?.accessTokenType ?: "",
		this.data?.verifyToken ?: "",
	)
)
