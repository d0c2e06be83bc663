/*
 * Logs the current user out through UsersRepository and maps the reply to a domain Response inside
 * toResult. As an operator, the instance is called like a function with no arguments.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResponse
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

class LogOutUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke(): Result<Response> = usersRepository.logout().toResult{
        it.toResponse()
    }
}
