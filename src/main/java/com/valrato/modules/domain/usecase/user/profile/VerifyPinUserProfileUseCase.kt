/*
 * Sends a user id and PIN to UsersRepository for verification and converts the reply into a Result
 * of UserProfileVerifyPin through toResult.
 */
package com.valrato.modules.domain.usecase.user.profile

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.profile.UserProfileVerifyPin
import com.valrato.modules.domain.model.user.profile.toUserProfileVerifyPin
import javax.inject.Inject

class VerifyPinUserProfileUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * It runs as a suspend call, and userId and pin are forwarded as given, with no validation of
     * length or emptiness at this layer.
     */
    suspend operator fun invoke(userId: String, pin: String): Result<UserProfileVerifyPin> =
        usersRepository.verifyPinUserProfile(userId, pin).toResult { toUserProfileVerifyPin() }
}
