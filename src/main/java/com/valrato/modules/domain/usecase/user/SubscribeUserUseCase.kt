/*
 * Exposes the repository's user subscription call as an injectable use case that takes no
 * arguments and returns a Response in a Result.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResponse
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class SubscribeUserUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {

    suspend operator fun invoke(): Result<Response> {
        // No input is sent, and the reply is mapped through toResponse.
        return usersRepository.subscribeUser().toResult { it.toResponse() }
    }
}
