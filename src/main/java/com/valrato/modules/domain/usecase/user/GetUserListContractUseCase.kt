/*
 * Retrieves the user's contract list from the user repository with no arguments. It maps the
 * response to the domain UserListContract through toListContract and returns it wrapped in the
 * shared Result type.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.UserListContract
import com.valrato.modules.domain.model.user.toListContract

import javax.inject.Inject

class GetUserListContractUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke(): Result<UserListContract> {
        val result = usersRepository.getUserListContract()
        return result.toResult {
            it.toListContract()
        }
    }
}
