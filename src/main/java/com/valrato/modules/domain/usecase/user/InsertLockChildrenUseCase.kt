/*
 * Saves a LockChildren domain model through UsersRepository, converting it to its data form before
 * the call and passing the repository's reply to toResult.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.LockChildren
import com.valrato.modules.domain.model.user.toLockChildrenData

import javax.inject.Inject

class InsertLockChildrenUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke(children: LockChildren): Result<Unit> {
        // The lambda hands the payload back unchanged, which fits the Result<Unit> return type.
        return usersRepository.insertLockChildren(children.toLockChildrenData()).toResult {
            it
        }
    }
}
