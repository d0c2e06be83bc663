package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.DeleteDeviceToken
import com.valrato.modules.domain.model.user.toDeleteDeviceToken
import javax.inject.Inject

class DeleteDeviceTokenUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * The tokenIds list goes through as given: an empty list or duplicate entries are not filtered
     * before the repository call.
     */
    suspend operator fun invoke(
        tokenIds: List<String>,
        verifyToken: String
    ): Result<DeleteDeviceToken> = usersRepository.deleteDeviceToken(tokenIds, verifyToken).toResult { it.toDeleteDeviceToken() }
}
