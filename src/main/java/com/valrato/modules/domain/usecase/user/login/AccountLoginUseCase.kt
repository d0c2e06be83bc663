/*
 * Logs an account in by phone number and verify token through the users repository, mapping the
 * reply to a LoginToken inside Result.
 */
package com.valrato.modules.domain.usecase.user.login

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.login.LoginToken
import com.valrato.modules.domain.model.user.login.toLoginToken
import javax.inject.Inject

class AccountLoginUseCase @Inject constructor(private val usersRepository: UsersRepository) {
    suspend operator fun invoke(phoneNumber: String, verifyToken: String): Result<LoginToken> {
        // RemoveDeviceUseCase maps its reply to this same LoginToken type.
        return usersRepository.accountLogin(phoneNumber, verifyToken)
            .toResult { it.toLoginToken() }
    }
}
