/*
 * Requests user information from the user repository with no arguments and maps the response to
 * the domain UserInfor model. The mapped value is returned inside the shared Result wrapper, which
 * callers unwrap to tell success from failure.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.user.toUserInfor
import com.valrato.modules.util.fplay.SharedPreferences

import javax.inject.Inject

class GetUserInforUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val sharedPreferences: SharedPreferences,
) {
    suspend operator fun invoke(): Result<UserInfor> {
        val result = usersRepository.getUserInfor()
        return result.toResult { userInfor ->
            userInfor.toUserInfor()
        }
    }
}
