/*
 * Immutable model pairing a msg, code and status envelope with one nested Data payload.
 */
package com.valrato.modules.domain.model.user.profile

data class UserProfileAdd(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val data: Data = Data()
) {
    /**
     * Every field, even isRoot, is a String defaulting to empty.
     */
    data class Data(
        val id: String = "",
        val name: String = "",
        val avatarId: String = "",
        val avatarUrl: String = "",
        val type: String = "",
        val isRoot: String = "",
        val pinType: String = ""
    )
}
