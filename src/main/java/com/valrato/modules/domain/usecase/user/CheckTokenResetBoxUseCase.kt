/*
 * Calls UsersRepository.checkTokenBoxReset with no arguments and converts its answer to
 * Result<Login> by handing toLogin to toResult as the mapper.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin
import javax.inject.Inject

class CheckTokenResetBoxUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * The class holds no state of its own, so each invoke makes one fresh repository call.
     */
    suspend operator fun invoke(): Result<Login> =
        usersRepository.checkTokenBoxReset().toResult { it.toLogin() }
}
