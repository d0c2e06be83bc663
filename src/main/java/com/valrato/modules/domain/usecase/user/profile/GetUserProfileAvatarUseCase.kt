/*
 * Loads user profile avatars from UsersRepository.getUserProfileAvatars. It returns them as a
 * Result of UserProfileAvatar, built by toUserProfileAvatar inside toResult.
 */
package com.valrato.modules.domain.usecase.user.profile

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.profile.UserProfileAvatar
import com.valrato.modules.domain.model.user.profile.toUserProfileAvatar

import javax.inject.Inject

class GetUserProfileAvatarUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    /**
     * Takes no arguments, so every call makes the same repository request.
     */
    suspend operator fun invoke(): Result<UserProfileAvatar> = usersRepository.getUserProfileAvatars().toResult {
        it.toUserProfileAvatar()
    }
}
