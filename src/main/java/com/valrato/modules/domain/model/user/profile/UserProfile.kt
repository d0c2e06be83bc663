package com.valrato.modules.domain.model.user.profile

/**
 * Every property has a default, so UserProfile() builds a value with no nulls. Lists start empty,
 * text starts as "", and flags start false.
 */
data class UserProfile(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val data: List<Data> = emptyList(),
    val message: Message = Message(),
    val metaData: MetaData = MetaData(),
    val title: String = "",
    val currentProfileWasDeleted: Boolean = false,
    val redirectProfileId: String = ""
) {
    /**
     * isRoot is a String, not a Boolean. Compare its text instead of using it as a flag.
     */
    data class Data(
        val id: String = "",
        val name: String = "",
        val avatarId: String = "",
        val avatarUrl: String = "",
        val type: String = "",
        val isRoot: String = "",
        val pinType: String = "",
        val allowEdit: Boolean = false
    )

    data class Message(
        val title: String = "",
        val content: String = ""
    )

    data class MetaData(
        val title: String = "",
        val titleUpdate: String = "",
        val titleManager: String = ""
    )
}
