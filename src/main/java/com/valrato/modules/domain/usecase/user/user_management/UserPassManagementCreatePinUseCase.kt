/*
 * Asks UsersRepository to create a PIN for the given user and wraps the response as a Result of
 * UserPassManagementCreatePin, holding no state between calls.
 */
package com.valrato.modules.domain.usecase.user.user_management

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCreatePin
import com.valrato.modules.domain.model.user.user_management.convertToUserPassManagementCreatePin
import javax.inject.Inject

class UserPassManagementCreatePinUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * It is a suspend call that must come from a coroutine, and userId and pin pass through
     * unchanged to createPinUser, with the conversion supplied as the toResult lambda.
     */
    suspend operator fun invoke(userId: String, pin: String): Result<UserPassManagementCreatePin> =
        usersRepository.createPinUser(userId, pin).toResult { convertToUserPassManagementCreatePin() }
}
