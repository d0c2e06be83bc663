package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResponse
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * All four Strings are passed positionally to changePassword. newPasswordAgain is never
     * compared with newPassword here, so a mismatch is not caught.
     */
    suspend operator fun invoke(phone: String, currentPassword: String, newPassword: String, newPasswordAgain: String)
    : Result<Response> {
        val result = usersRepository.changePassword(phone, currentPassword, newPassword, newPasswordAgain)
        return result.toResult { it.toResponse() }
    }
}
