/*
 * Checks an OTP box code for a user name and token through the users repository, mapping the reply
 * into a Result of Response.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResponse
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class VerifyOtpBoxUseCase @Inject constructor(private val usersRepository: UsersRepository) {
    suspend operator fun invoke(userName: String, otpBox: String, token: String): Result<Response> {
        // Arguments reach the repository unchanged and in the same order.
        return usersRepository.verifyOtpBox(userName, otpBox, token)
            .toResult { it.toResponse() }
    }
}
