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

    suspend operator fun invoke(pin: String, clientId: String, type: String, verifyToken: String): Result<UserCheckPin> {
        // The repository swaps its 2nd and 3rd arguments back before the remote call, so the
        // remote source receives pin, clientId, type and verifyToken in this order.
        return usersRepository.checkPin(pin,type,clientId,verifyToken).toResult { toUserCheckPin() }
    }
}
