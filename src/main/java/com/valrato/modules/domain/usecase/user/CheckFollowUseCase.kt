/*
 * Forwards a pair of user ids to UsersRepository.checkFollow and wraps its answer as
 * Result<CheckFollow>, with toCheckFollow passed to toResult as the mapper.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.CheckFollow
import com.valrato.modules.domain.model.user.toCheckFollow
import javax.inject.Inject

class CheckFollowUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * Nothing is checked here: both ids go to the repository unchanged and in this order, even if
     * they are empty or equal.
     */
    suspend operator fun invoke(
        userId: String,
        targetUserId: String
    ): Result<CheckFollow> = usersRepository.checkFollow(userId, targetUserId).toResult { it.toCheckFollow() }
}
