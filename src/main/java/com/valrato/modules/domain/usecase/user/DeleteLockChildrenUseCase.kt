/*
 * Deletes a lock-children entry: the domain LockChildren is converted to its data form, passed to
 * UsersRepository, and the response becomes a Result<Unit>.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.LockChildren
import com.valrato.modules.domain.model.user.toLockChildrenData
import javax.inject.Inject

class DeleteLockChildrenUseCase @Inject constructor(private val usersRepository: UsersRepository) {
    /**
     * The empty mapping lambda drops any response payload, so the result carries only Unit.
     */
    suspend operator fun invoke(children: LockChildren): Result<Unit> =
        usersRepository.deleteLockChildren(children.toLockChildrenData())
            .toResult {}
}
