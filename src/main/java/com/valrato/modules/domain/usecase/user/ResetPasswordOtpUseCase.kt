/*
 * Checks a password-reset OTP for a phone through UsersRepository.resetPasswordOtp and maps the
 * reply to a Login result.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin
import javax.inject.Inject

class ResetPasswordOtpUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    suspend operator fun invoke(
        phone: String,
        otp: String,
    ): Result<Login> = usersRepository.resetPasswordOtp(phone, otp).toResult {
        // Uses the same toLogin mapping as the login flows, so reset replies share the Login
        // model.
        it.toLogin()
    }
}
