/*
 * Fetches the account sub-contract check from the users repository and converts the response into
 * a CheckAccountSubContract domain model wrapped in a Result.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.CheckAccountSubContract
import com.valrato.modules.domain.model.user.toCheckAccountSubContract

class CheckAccountSubContractUseCase(
    private val usersRepository: UsersRepository
) {

    suspend operator fun invoke(): Result<CheckAccountSubContract> {
        val data = usersRepository.checkAccountSubContract()
        // toResult is handed only the mapping function, toCheckAccountSubContract.
        return data.toResult { it.toCheckAccountSubContract() }
    }

}
