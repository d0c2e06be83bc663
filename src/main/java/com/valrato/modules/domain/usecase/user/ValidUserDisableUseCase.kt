package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.ValidUserDisable
import com.valrato.modules.domain.model.user.toValidUserDisable
import javax.inject.Inject

class ValidUserDisableUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {

    suspend operator fun invoke(clientId: String): Result<ValidUserDisable> {
        // Only the client id is sent, and the repository reply is mapped to ValidUserDisable inside
        // a Result.
        return usersRepository.validUserDisable(clientId).toResult { toValidUserDisable() }
    }
}
