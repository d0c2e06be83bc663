/*
 * Holds a user's profile and session settings as non-null values, so callers need no null checks.
 */
package com.valrato.modules.domain.model.user

/**
 * Every field has an empty or false default, so UserInfor() gives a blank user.
 */
data class UserInfor(
    val id: String = "",
    val phone: String = "",
    val phoneMask: String = "",
    val name: String = "",
    val avatar: String = "",
    val email: String = "",
    val convertTokenRequired: Boolean = false,
    val subContract: String = "",
    val sessionType: String = "",
    val allowPin: String = "",
    val groupAccount: List<String> = emptyList()
)
