/*
 * Fetches the user profile from UsersRepository and converts the repository response into a Result
 * of UserProfile, using toUserProfile as the conversion passed to toResult.
 */
package com.valrato.modules.domain.usecase.user.profile

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.profile.UserProfile
import com.valrato.modules.domain.model.user.profile.toUserProfile
import javax.inject.Inject

class GetUserProfileUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * Takes no arguments and must run inside a coroutine, because it is a suspend operator.
     */
    suspend operator fun invoke(): Result<UserProfile> =
        usersRepository.getUserProfiles().toResult { toUserProfile() }
}
