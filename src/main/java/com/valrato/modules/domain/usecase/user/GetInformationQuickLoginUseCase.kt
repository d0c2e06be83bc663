/*
 * Requests quick-login account information from the user repository, which takes no arguments. It
 * then maps the response to the domain InformationQuickLogin model and returns it through the same
 * Result wrapper the other user use cases share.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.InformationQuickLogin
import com.valrato.modules.domain.model.user.toInformationQuickLogin

import javax.inject.Inject

class GetInformationQuickLoginUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke(id: String): Result<InformationQuickLogin> {
        val result = usersRepository.getAccountInformationQuickLogin()
        return result.toResult {
            it.toInformationQuickLogin()
        }
    }
}
