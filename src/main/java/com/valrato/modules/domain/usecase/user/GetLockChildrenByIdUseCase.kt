/*
 * Runs the repository's lock-children call for an id and a list, keeping only whether it
 * succeeded.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

class GetLockChildrenByIdUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke(id: String, list: List<String>): Result<Unit> {
        // The repository takes the list first and the id second, the reverse of this method's
        // parameter order.
        val result = usersRepository.getLockChildrenById(list, id)
        return result.toResult {
            Unit
        }
    }
}
