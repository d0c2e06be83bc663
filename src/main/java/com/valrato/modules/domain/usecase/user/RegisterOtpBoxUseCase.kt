/*
 * Submits a phone and OTP through UsersRepository.registerOtpBox and wraps the reply as a generic
 * Response result.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResponse
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class RegisterOtpBoxUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    suspend operator fun invoke(
        phone: String,
        otp: String,
    ): Result<Response> = usersRepository.registerOtpBox(phone, otp).toResult {
        // Unlike the login use cases, this maps the reply to a plain Response rather than a Login.
        it.toResponse()
    }
}
