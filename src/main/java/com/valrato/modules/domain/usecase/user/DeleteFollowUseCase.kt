/*
 * Forwards a user id and a target user id to UsersRepository.deleteFollow and returns the reply as
 * the generic Result<Response>, with toResponse passed to toResult as the mapper.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResponse
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class DeleteFollowUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * Both ids pass through unchanged and in this order, with no check on either of them.
     */
    suspend operator fun invoke(
        userId: String,
        targetUserId: String
    ): Result<Response> = usersRepository.deleteFollow(userId, targetUserId).toResult { it.toResponse() }
}
