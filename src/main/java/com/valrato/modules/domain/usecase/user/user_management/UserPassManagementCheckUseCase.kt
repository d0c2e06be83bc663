/*
 * Builds a UserPassManagementCheck result from the general getUserInfor response, not from a
 * dedicated check call, so its content depends entirely on what that user info carries.
 */
package com.valrato.modules.domain.usecase.user.user_management

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
import com.valrato.modules.domain.model.user.user_management.convertToUserPassManagementCheck
import javax.inject.Inject

class UserPassManagementCheckUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * It takes no arguments, and the conversion to the check model happens inside the toResult
     * lambda.
     */
    suspend operator fun invoke(): Result<UserPassManagementCheck> =
        usersRepository.getUserInfor().toResult { convertToUserPassManagementCheck() }
}
