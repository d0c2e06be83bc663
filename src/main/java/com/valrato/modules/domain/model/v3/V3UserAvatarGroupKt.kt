/*
 * Maps the nullable remote avatar-group response onto the non-null domain model, turning missing
 * strings into empty strings and missing lists into empty lists.
 */
@file:JvmName("V3UserAvatarGroupKt")

package com.valrato.modules.domain.model.v3

import com.valrato.modules.data.model.remote.v3.V3UserAvatarGroupResponse

/**
 * Group and avatar order follows the response, and no entry is dropped or filtered.
 */
fun V3UserAvatarGroupResponse.convertToV3UserAvatarGroup(): V3UserAvatarGroup = V3UserAvatarGroup(
    msg = this.msg.orEmpty(),
    code = this.code.orEmpty(),
    status = this.status.orEmpty(),
    avatarGroups = avatarGroups?.map { v3Avatars ->
        V3UserAvatarGroup.AvatarGroup(
            id = v3Avatars.id.orEmpty(),
            name = v3Avatars.name.orEmpty(),
            position = v3Avatars.position.orEmpty(),
            avatars = v3Avatars.avatars?.map { avatar ->
                V3UserAvatarGroup.Avatar(
                    id = avatar.id.orEmpty(),
                    url = avatar.url.orEmpty()
                )
            } ?: emptyList()
        )
    } ?: listOf()
)
