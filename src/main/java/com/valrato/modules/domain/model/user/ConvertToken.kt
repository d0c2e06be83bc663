/*
 * Holds a token conversion result: status, error code, message and optional new access token.
 */
package com.valrato.modules.domain.model.user

data class ConvertToken(
    val status: Int = 0,
    val errorCode: Int = 0,
    val message: String = "",
    val data: Data? = Data()
) {
    data class Data(
        val accessToken: String = ""
    )
}
