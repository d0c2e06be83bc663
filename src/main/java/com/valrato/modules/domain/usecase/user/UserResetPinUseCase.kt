/*
 * Exposes the repository's PIN reset as an injectable use case that returns UserResetPin in a
 * Result.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.UserResetPin
import com.valrato.modules.domain.model.user.toUserResetPin
import javax.inject.Inject

class UserResetPinUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {

    suspend operator fun invoke(id: String, pin: String, token: String, otp:String, userId: String): Result<UserResetPin> {
        // The argument order differs from the parameter order: invoke(a, b, c, d, e) calls
        // resetPin(e, a, c, b, d), so userId comes first, followed by id, token, pin and otp.
        return usersRepository.resetPin(userId, id, token, pin,otp).toResult { toUserResetPin() }
    }
}
