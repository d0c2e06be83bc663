/*
 * Builds LoginToken results, holding an access token, its type and a verify token, from either the
 * remove-device or the account-login response, defaulting each missing value to zero or empty.
 */
package com.valrato.modules.domain.model.user.login

import com.valrato.modules.data.model.remote.AccountLoginResponse
import com.valrato.modules.data.model.remote.RemoveDeviceResponse

data class LoginToken constructor(
    override val status: Int = 0,
    override val message: String = "",
    override val title: String = "",
    override val statusCode: Int = 0,
    val data: Data = Data()
) : LoginV2Response() {

    data class Data(
        val accessToken: String = "",
        val accessTokenType: String = "",
        val verifyToken: String = ""
    )
}

/**
 * Arguments are positional, so title must come before code; Data gets only two values, which
 * leaves verifyToken empty.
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
