/*
 * Loads profile recommendations from UsersRepository.getUserProfileRecommendation. It returns them
 * as a Result of UserProfileRecommendation, converted by toUserProfileRecommendation inside
 * toResult.
 */
package com.valrato.modules.domain.usecase.user.profile

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.profile.UserProfileRecommendation
import com.valrato.modules.domain.model.user.profile.toUserProfileRecommendation

import javax.inject.Inject

class GetUserProfileRecommendationUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    /**
     * Takes no arguments, so every call makes the same repository request.
     */
    suspend operator fun invoke(): Result<UserProfileRecommendation> = usersRepository.getUserProfileRecommendation().toResult {
        it.toUserProfileRecommendation()
    }
}
