/*
 * Deletes a user profile by id through UsersRepository.deleteUserProfile. The reply is wrapped by
 * toResult as a Result of UserProfileDeleteMessage, with toUserProfileDeleteMessage mapping the
 * payload.
 */
package com.valrato.modules.domain.usecase.user.profile

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.profile.UserProfileDeleteMessage
import com.valrato.modules.domain.model.user.profile.toUserProfileDeleteMessage

import javax.inject.Inject

class DeleteUserProfileUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    /**
     * The id is passed to the repository unchanged, with no local validation.
     */
    suspend operator fun invoke(id: String): Result<UserProfileDeleteMessage> = usersRepository.deleteUserProfile(id).toResult {
        it.toUserProfileDeleteMessage()
    }
}
