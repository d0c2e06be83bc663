/*
 * Submits a token, password, new password, confirmation and otp to UsersRepository.createPassword
 * and maps the reply to Result<Login>, with toLogin passed to toResult as the mapper.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin
import javax.inject.Inject

class CreatePasswordUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * newPassword is not compared with confirmPassword here. All five values go to the repository
     * positionally in this exact order, so the order must keep matching the parameters of
     * createPassword.
     */
    suspend operator fun invoke(
        token: String,
        password: String,
        newPassword: String,
        confirmPassword: String,
        otp: String
    ): Result<Login> = usersRepository.createPassword(
        token,
        password,
        newPassword,
        confirmPassword,
        otp
    ).toResult { it.toLogin() }
}
