/*
 * Completes a password reset through UsersRepository.resetPassword and maps the reply to a Login
 * result.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    /**
     * All six strings are passed by position, so this order must match resetPassword's parameters.
     * Password and confirmPassword are sent separately and are not compared here.
     */
    suspend operator fun invoke(
        phone: String,
        otp: String,
        password: String,
        confirmPassword: String,
        token: String,
        deviceId: String,
    ): Result<Login> = usersRepository.resetPassword(
        phone,
        otp,
        password,
        confirmPassword,
        token,
        deviceId,
    ).toResult {
        it.toLogin()
    }
}
