package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.DisableAccount
import com.valrato.modules.domain.model.user.toDisableAccount
import javax.inject.Inject

class DisableAccountUseCase @Inject constructor(private val usersRepository: UsersRepository) {
    suspend operator fun invoke(verifyToken: String, clientId: String): Result<DisableAccount> {
        // verifyToken and clientId go to the repository unchecked; only a successful response is mapped
        // to DisableAccount.
        return usersRepository.disableAccount(verifyToken, clientId).toResult {
            toDisableAccount()
        }
    }
}
