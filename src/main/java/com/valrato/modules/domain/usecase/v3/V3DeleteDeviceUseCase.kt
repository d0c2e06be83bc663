/*
 * Deletes the device with the given id through the users repository and maps the response into a
 * V3DeleteDevice result on an injected dispatcher.
 */
package com.valrato.modules.domain.usecase.v3

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.v3.V3DeleteDevice
import com.valrato.modules.domain.model.v3.convertToV3DeleteDevice
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class V3DeleteDeviceUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(deviceId: String): Result<V3DeleteDevice> =
        withContext(dispatcher) {
            // The mapping is passed to toResult as a lambda, and the labeled return makes its
            // value the result of withContext.
            return@withContext usersRepository.v3DeleteDevice(deviceId).toResult {
                convertToV3DeleteDevice()
            }
        }
}
