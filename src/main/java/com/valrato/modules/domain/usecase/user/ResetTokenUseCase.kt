/*
 * Exposes the repository's token reset as an injectable, callable use case that returns a Login
 * wrapped in a Result.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin
import javax.inject.Inject

class ResetTokenUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {

    suspend operator fun invoke(token: String, refreshToken: String): Result<Login> {
        // Both tokens are passed on unchanged and in the same order, and toLogin maps the
        // repository's reply.
        return usersRepository.resetToken(token, refreshToken).toResult { it.toLogin() }
    }
}
