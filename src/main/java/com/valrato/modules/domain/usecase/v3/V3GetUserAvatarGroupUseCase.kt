/*
 * Fetches the user avatar groups from the users repository and maps the response into a
 * V3UserAvatarGroup result.
 */
package com.valrato.modules.domain.usecase.v3

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.v3.V3UserAvatarGroup
import com.valrato.modules.domain.model.v3.convertToV3UserAvatarGroup
import javax.inject.Inject

class V3GetUserAvatarGroupUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * No dispatcher is injected or switched to, so the call runs in the caller's coroutine
     * context.
     */
    suspend operator fun invoke(): Result<V3UserAvatarGroup> {
        return usersRepository.v3GetUseAvatarGroups().toResult {
            convertToV3UserAvatarGroup()
        }
    }
}
