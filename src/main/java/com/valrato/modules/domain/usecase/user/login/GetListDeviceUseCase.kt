package com.valrato.modules.domain.usecase.user.login

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.login.GetListDevice
import com.valrato.modules.domain.model.user.login.toGetListDevice
import javax.inject.Inject

class GetListDeviceUseCase @Inject constructor(private val usersRepository: UsersRepository) {
    /**
     * Only the verifyToken identifies whose devices are listed. The repository reply is mapped to
     * GetListDevice through toResult.
     */
    suspend operator fun invoke(verifyToken: String): Result<GetListDevice> {
        return usersRepository.getListDevice(verifyToken)
            .toResult { it.toGetListDevice() }
    }
}
