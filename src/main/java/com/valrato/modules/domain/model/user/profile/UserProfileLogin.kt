/*
 * Models a login response: status strings, a profile payload and a titled message, each defaulting
 * to empty so construction with no arguments succeeds.
 */
package com.valrato.modules.domain.model.user.profile

data class UserProfileLogin(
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
        val pinType: String = ""
    )

    data class Message(
        val title: String = "",
        val content: String = ""
    )
}
