/*
 * Holds an avatar-group result as non-null values, with empty strings and lists as defaults.
 */
package com.valrato.modules.domain.model.v3

data class V3UserAvatarGroup(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val avatarGroups: List<AvatarGroup> = emptyList()
) {
    /**
     * Each group keeps its own avatar list, so one group's avatars never mix with another's.
     */
    data class AvatarGroup(
        val id: String = "",
        val name: String = "",
        val position: String = "",
        val avatars: List<Avatar> = emptyList()
    )

    data class Avatar(
        val id: String = "",
        val url: String = ""
    )
}
