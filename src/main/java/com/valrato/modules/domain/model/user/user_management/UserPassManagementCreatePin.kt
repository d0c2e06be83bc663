/*
 * Result envelope for creating a PIN: timestamp id, message, code and status.
 */
package com.valrato.modules.domain.model.user.user_management

data class UserPassManagementCreatePin(
    val id: Long = System.currentTimeMillis(),
    val msg: String = "",
    val code: String = "",
    val status: Int = 0
)
