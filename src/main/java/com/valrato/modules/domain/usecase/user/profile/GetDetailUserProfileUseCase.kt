/*
 * Fetches one user profile's details by id via UsersRepository.getDetailUserProfile. It returns
 * them as a Result of UserProfileGetDetail, converting the payload with toUserProfileGetDetail
 * inside toResult.
 */
package com.valrato.modules.domain.usecase.user.profile

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.profile.UserProfileGetDetail
import com.valrato.modules.domain.model.user.profile.toUserProfileGetDetail

import javax.inject.Inject

class GetDetailUserProfileUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    /**
     * The id is passed to the repository unchanged.
     */
    suspend operator fun invoke(id: String): Result<UserProfileGetDetail> = usersRepository.getDetailUserProfile(id).toResult {
        it.toUserProfileGetDetail()
    }
}
