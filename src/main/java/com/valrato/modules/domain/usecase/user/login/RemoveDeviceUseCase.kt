package com.valrato.modules.domain.usecase.user.login

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.login.LoginToken
import com.valrato.modules.domain.model.user.login.toLoginToken
import javax.inject.Inject

class RemoveDeviceUseCase @Inject constructor(private val usersRepository: UsersRepository) {
    suspend operator fun invoke(listDevice: List<String>, verifyToken: String): Result<LoginToken> {
        // The repository takes the verifyToken before listDevice, the reverse of this operator's
        // parameters. The reply maps to LoginToken, like account login.
        return usersRepository.removeDevice(verifyToken, listDevice)
            .toResult { it.toLoginToken() }
    }
}
