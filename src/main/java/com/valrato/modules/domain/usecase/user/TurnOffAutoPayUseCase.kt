package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.TurnOffAutoPayResult
import com.valrato.modules.domain.model.user.toTurnOffAutoPayResult
import javax.inject.Inject

class TurnOffAutoPayUseCase @Inject constructor(
    private val userRepository: UsersRepository
)  {
    suspend operator fun invoke(userId: String,
                                accessToken: String,
                                deviceId: String,
                                timestamp: Long,
                                platform: String,
                                locale: String): Result<TurnOffAutoPayResult> {
        // Arguments are forwarded in the order they are declared here. The Long timestamp passes
        // through unchanged, and a successful reply is mapped to TurnOffAutoPayResult.
        return userRepository.turnOffAutoPay(userId,accessToken,deviceId, timestamp,platform,locale).toResult { toTurnOffAutoPayResult() }
    }
}
