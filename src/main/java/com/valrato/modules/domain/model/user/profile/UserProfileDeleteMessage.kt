/*
 * Flat outcome record: a success flag plus error code, title and content.
 */
package com.valrato.modules.domain.model.user.profile

data class UserProfileDeleteMessage(
    val isSuccess: Boolean = false,
    val errorCode: String = "",
    val title: String = "",
    val content: String = "",
)
