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
     * The tokens list goes through as given: an empty list or duplicate entries are not filtered
     * before the repository call.
     */
    suspend operator fun invoke(
        tokens: List<String>,
        deviceId: String
    ): Result<DeleteDeviceToken> = usersRepository.deleteDeviceToken(tokens, deviceId).toResult { it.toDeleteDeviceToken() }
}
