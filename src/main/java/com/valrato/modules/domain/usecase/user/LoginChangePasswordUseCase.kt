/*
 * Requests a password change through UsersRepository and maps the reply to a domain Response.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResponse
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

class LoginChangePasswordUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * All three passwords go to the repository unchanged and in this order. This method does not
     * check that newPassword matches confirmPassword before the call.
     */
    suspend operator fun invoke(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Result<Response> {
        return usersRepository.loginChangePassword(oldPassword, newPassword, confirmPassword).toResult{
            it.toResponse()
        }
    }
}
