/*
 * Requests a fresh OTP for a phone through UsersRepository.resendOtp and maps the reply to a Login
 * result.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin
import javax.inject.Inject

class ResendOtpUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    /**
     * The call uses named arguments so phone and token, both plain strings the compiler cannot
     * tell apart, cannot be swapped.
     */
    suspend operator fun invoke(
        phone: String,
        token: String,
    ): Result<Login> = usersRepository.resendOtp(
        phone = phone,
        token = token,
    ).toResult {
        it.toLogin()
    }
}
