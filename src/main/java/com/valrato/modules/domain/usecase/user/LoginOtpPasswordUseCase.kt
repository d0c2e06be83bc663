/*
 * Signs in with a phone number and a one-time code through UsersRepository, mapping the reply to a
 * nullable Login domain model.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin

import javax.inject.Inject

class LoginOtpPasswordUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * Phone comes first, then otp, and both are strings, so swapping them still compiles.
     */
    suspend operator fun invoke(phone: String, otp: String): Result<Login?> {
        return usersRepository.loginOtpPassword(phone, otp).toResult{
            it.toLogin()
        }
    }
}
