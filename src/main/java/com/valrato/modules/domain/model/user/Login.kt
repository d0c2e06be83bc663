/*
 * Holds a login result whose fields default to zero or an empty string, and shares `message` and
 * `status` with `LoginV2Response` by overriding them.
 */
package com.valrato.modules.domain.model.user

import com.valrato.modules.domain.model.user.login.LoginV2Response

data class Login(
    val errorCode: Int = 0,
    override val message: String = "",
    override val status: Int = 0,
    val otpType: Int = 0,
    val verifyToken: String = "",
    val phone: String = "",
    val timeToBlock: Int = 0,
    val partnerLogin: String = "",
    val data: Data? = Data()
) : LoginV2Response() {
    /**
     * Carries the token and contact details. The `data` field defaults to an empty instance, but
     * it can still be null when null is passed in explicitly.
     */
    data class Data(
        val accessToken: String = "",
        val accessTokenType: String = "",
        val email: String = "",
        val phone: String = "",
    )
}
