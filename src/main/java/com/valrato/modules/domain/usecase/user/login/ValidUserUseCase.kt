/*
 * Asks UsersRepository whether a phone number is valid for a given purpose, then converts the
 * response into a Result of ValidUser through toResult and toValidUserLoginQueue.
 */
package com.valrato.modules.domain.usecase.user.login

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.login.ValidUser
import com.valrato.modules.domain.model.user.login.toValidUserLoginQueue
import javax.inject.Inject

class ValidUserUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * Suspends while the repository call runs, and both arguments reach it unchanged.
     */
    suspend operator fun invoke(phoneNumber: String, purpose: String): Result<ValidUser> =
        usersRepository.validUser(phoneNumber, purpose).toResult { toValidUserLoginQueue() }
}
