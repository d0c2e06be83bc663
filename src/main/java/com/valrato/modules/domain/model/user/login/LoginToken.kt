package com.valrato.modules.domain.model.user.login

/**
 * data defaults to an empty Data, so callers read the token strings without null checks.
 */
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
