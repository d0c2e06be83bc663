/*
 * Validates a user PIN through the users repository and turns the repository reply into a Result
 * of ValidUserPin.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.ValidUserPin
import com.valrato.modules.domain.model.user.toValidUserPin
import javax.inject.Inject

class ValidateUserPinUseCase @Inject constructor(private val usersRepository: UsersRepository) {
    suspend operator fun invoke(phone: String, clientId: String, type: String): Result<ValidUserPin> {
        // phone, clientId and type reach the repository unchanged and in the same order, with no
        // checks here.
        return usersRepository.validUserPin(phone, clientId, type)
            .toResult { it.toValidUserPin() }
    }
}
