/*
 * Looks up sub-contract details for one id through the user repository and maps the response to
 * the domain UserSubContractInfo with toSubContractDomain.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.UserSubContractInfo
import com.valrato.modules.domain.model.user.toSubContractDomain

import javax.inject.Inject

class GetUserSubContractInfoUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke(id: String): Result<UserSubContractInfo> {
        // The id goes to the repository unchanged, and the mapped value comes back in a Result
        // like the other user use cases.
        val result = usersRepository.getUserSubContract(id)
        return result.toResult { userSubContract ->
            userSubContract.toSubContractDomain()
        }
    }
}
