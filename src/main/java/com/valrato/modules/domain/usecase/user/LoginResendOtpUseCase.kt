/*
 * Asks UsersRepository to resend the login one-time code for a phone number and maps the reply to
 * a nullable Login.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin

import javax.inject.Inject

class LoginResendOtpUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * Token comes before the required phone yet has a default, so a caller that leaves out token
     * must name phone, as in invoke(phone = number). A single positional string would bind to
     * token and fail to compile.
     */
    suspend operator fun invoke(token: String = "", phone: String): Result<Login?> =
        usersRepository.loginResendOtp(token, phone).toResult {
            it.toLogin()
        }
}
