/*
 * Holds a response with status fields, one profile record in Data and a title and content Message;
 * every field defaults to an empty string or empty nested object, so it builds without arguments.
 */
package com.valrato.modules.domain.model.user.profile

data class UserProfileGetDetail(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val data: Data = Data(),
    val message: Message = Message()
) {
    /**
     * All values here, flag-like ones such as isRoot included, are kept as String, so callers must
     * parse them.
     */
    data class Data(
        val id: String = "",
        val name: String = "",
        val avatarId: String = "",
        val avatarUrl: String = "",
        val type: String = "",
        val isRoot: String = "",
        val pinType: String = "",
        val msgWhenSwitchUserProfile: String = "",
        val redirectProfileId: String = ""
    )

    data class Message(
        val title: String = "",
        val content: String = ""
    )
}
