/*
 * Fetches all lock-children entries of the given type from UsersRepository and maps the response
 * to domain LockChildren.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.LockChildren
import com.valrato.modules.domain.model.user.toListLockChildrenDomain
import javax.inject.Inject

class GetAllLockChildrenByTypeUseCase @Inject constructor(private val usersRepository: UsersRepository) {
    /**
     * Both the list and its elements are nullable, so callers must handle a missing list and null
     * entries.
     */
    suspend operator fun invoke(type: String): Result<List<LockChildren?>?> =
        usersRepository.getAllLockChildrenByType(type).toResult { toListLockChildrenDomain() }
}
