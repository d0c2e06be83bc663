/*
 * Sends an account deletion request through the users repository with a verification token, then
 * maps the response into a DeleteAccount domain model inside a Result.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.DeleteAccount
import com.valrato.modules.domain.model.user.toDeleteAccount

class DeleteAccountUseCase(
    private val usersRepository: UsersRepository,
) {

    /**
     * The token is passed on unchanged, with no checks made here.
     */
    suspend operator fun invoke(verifyToken: String): Result<DeleteAccount> {
        val data = usersRepository.deleteAccount(verifyToken)
        return data.toResult { it.toDeleteAccount() }
    }

}
