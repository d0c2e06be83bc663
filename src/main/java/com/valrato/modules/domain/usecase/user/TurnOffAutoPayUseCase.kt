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
    suspend operator fun invoke(typeOtp: String,
                                verifyToken: String,
                                clientId: String,
                                subscriptionId: Long,
                                profileId: String,
                                slug: String): Result<TurnOffAutoPayResult> {
        // Arguments are forwarded in the order they are declared here. The Long subscriptionId passes
        // through unchanged, and a successful reply is mapped to TurnOffAutoPayResult.
        return userRepository.turnOffAutoPay(typeOtp,verifyToken,clientId, subscriptionId,profileId,slug).toResult { toTurnOffAutoPayResult() }
    }
}
