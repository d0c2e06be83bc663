/*
 * Domain result of an account deletion, with an optional nested status code and message.
 */
package com.valrato.modules.domain.model.user

data class DeleteAccount(
    val status: Int = 0,
    val message: String = "",
    val data: Data? = Data()
) {
    data class Data(
        val statusCode: Int = 0,
        val message: String = ""
    )
}
