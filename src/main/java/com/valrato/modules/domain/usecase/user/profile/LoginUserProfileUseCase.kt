/*
 * Passes login credentials to UsersRepository and maps the reply into a Result of
 * UserProfileLogin, keeping no state beyond the injected repository.
 */
package com.valrato.modules.domain.usecase.user.profile

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.profile.UserProfileLogin
import com.valrato.modules.domain.model.user.profile.toUserProfileLogin
import javax.inject.Inject

class LoginUserProfileUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * It is called like a function from a coroutine, and both strings reach the repository
     * unchanged, with no blank or format checks done here.
     */
    suspend operator fun invoke(username: String, password: String): Result<UserProfileLogin> =
        usersRepository.loginUserProfile(username, password).toResult { toUserProfileLogin() }
}
