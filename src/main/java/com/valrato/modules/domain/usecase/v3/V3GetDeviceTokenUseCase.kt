/*
 * Fetches the device token from the users repository, taking no input, and maps the response into
 * a V3DeviceToken result on an injected dispatcher.
 */
package com.valrato.modules.domain.usecase.v3

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.v3.V3DeviceToken
import com.valrato.modules.domain.model.v3.toV3DeviceToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class V3GetDeviceTokenUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Because this is an operator invoke, callers run the use case by calling the instance
     * directly, as in getDeviceToken().
     */
    suspend operator fun invoke(): Result<V3DeviceToken> =
        withContext(dispatcher) {
            return@withContext usersRepository.v3GetDeviceToken().toResult {
                toV3DeviceToken()
            }
        }
}
