/*
 * Groups three status strings with a nested Data record and a Message of title and content.
 */
package com.valrato.modules.domain.model.user.profile

/**
 * Every property has a default, so a no-argument call yields only empty strings and never null.
 */
data class UserProfileEdit(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val data: Data = Data(),
    val message: Message = Message()
) {
    data class Data(
        val id: String = "",
        val name: String = "",
        val avatarId: String = "",
        val avatarUrl: String = "",
        val type: String = "",
        val isRoot: String = "",
        val pinType: String = "",
        val redirectProfileId: String = ""
    )

    data class Message(
        val title: String = "",
        val content: String = ""
    )
}
