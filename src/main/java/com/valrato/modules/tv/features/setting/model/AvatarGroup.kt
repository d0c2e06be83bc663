/*
 * Pairs a group heading with the user profile avatars listed under it.
 */
package com.valrato.modules.tv.features.setting.model

import com.valrato.modules.domain.model.user.profile.UserProfileAvatar

data class AvatarGroup(
    val title: String,
    val avatars: List<UserProfileAvatar.Data>
)
