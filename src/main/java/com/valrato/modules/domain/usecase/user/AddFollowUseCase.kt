/*
 * Asks the repository to add a follow from one user id to a target id and maps the reply to a
 * generic domain Response.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResponse
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class AddFollowUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke(userId: String, targetId: String)
    : Result<Response> {
        // The userId goes first and the targetId second; neither is checked here for being empty
        // or equal to the other.
        val result = usersRepository.addFollow(userId, targetId)
        return result.toResult { it.toResponse() }
    }
}
