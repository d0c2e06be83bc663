/*
 * Domain result envelope with a timestamp id, message, code, status and an optional nested
 * payload.
 */
package com.valrato.modules.domain.model.user.user_management

data class UserPassManagementCheck(
    val id: Long = System.currentTimeMillis(),
    val msg: String = "",
    val code: String = "",
    val status: Int = 0,
    val data: Data? = null
) {
    /**
     * Payload holding one integer type, defaulting to 0.
     */
    data class Data(
        val userPassManagementType: Int = 0
    )
}
