/*
 * Fetches device tokens through the repository's getDeviceTokenV2 call and maps them to
 * DeviceToken, running the whole call on an injected dispatcher.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.DeviceToken
import com.valrato.modules.domain.model.user.toDeviceToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetDeviceTokenUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(): Result<List<DeviceToken>?> {
        // withContext runs both the repository call and the mapping on the injected dispatcher,
        // then returns the result to the caller's own context.
        return withContext(dispatcher) {
            usersRepository.getDeviceTokenV2().toResult { toDeviceToken() }
        }
    }
}
