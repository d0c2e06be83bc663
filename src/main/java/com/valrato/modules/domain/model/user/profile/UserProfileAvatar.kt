/*
 * Envelope whose data is a list of Data entries, empty by default.
 */
package com.valrato.modules.domain.model.user.profile

data class UserProfileAvatar(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val data: List<Data> = emptyList()
) {
    /**
     * Only isSelected is Boolean, defaulting to false.
     */
    data class Data(
        val id: String = "",
        val url: String = "",
        val default: String = "",
        val isSelected: Boolean = false
    )
}
