/*
 * Sends a password to UsersRepository.checkUserPassword and maps the reply into
 * Result<UserCheckPasswordStatus>, using toStatus as the mapper given to toResult.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.UserCheckPasswordStatus
import com.valrato.modules.domain.model.user.toStatus
import javax.inject.Inject

class CheckUserPasswordUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * The password string is passed as it is, with no trimming or empty check at this level.
     */
    suspend operator fun invoke(password: String): Result<UserCheckPasswordStatus> =
        usersRepository.checkUserPassword(password).toResult { it.toStatus() }
}
