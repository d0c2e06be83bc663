package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.UserCheckPin
import com.valrato.modules.domain.model.user.toUserCheckPin
import javax.inject.Inject

class UserCheckPinUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {

    suspend operator fun invoke(id: String, pin: String, token: String, deviceId: String): Result<UserCheckPin> {
        // The repository takes the token before the pin, the reverse of this signature. Both are
        // Strings, so a swapped order would still compile.
        return usersRepository.checkPin(id,token,pin,deviceId).toResult { toUserCheckPin() }
    }
}
