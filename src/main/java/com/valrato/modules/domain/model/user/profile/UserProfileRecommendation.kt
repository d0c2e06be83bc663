/*
 * Models a recommendation response: status strings plus a name and avatar payload, every field
 * defaulting to empty.
 */
package com.valrato.modules.domain.model.user.profile

data class UserProfileRecommendation(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val data: Data = Data()
) {
    data class Data(
        val name: String = "",
        val avatarId: String = "",
        val avatarUrl: String = ""
    )
}
