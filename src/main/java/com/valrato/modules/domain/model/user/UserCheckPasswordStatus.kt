/*
 * Domain status of a password check; both numbers default to zero and the message to empty.
 */
package com.valrato.modules.domain.model.user

data class UserCheckPasswordStatus(
    val status: Int = 0,
    val message: String = "",
    val statusCode: Int = 0
)
