/*
 * Fetches notification-room data on the injected dispatcher and maps it to a NotificationRoom
 * wrapped in a Result.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.NotificationRoom
import com.valrato.modules.domain.model.util.toNotificationRoom
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetNotificationRoomUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Skip and limit are forwarded to the repository unchanged, with no range check at this point.
     */
    suspend operator fun invoke(skip: Int, limit: Int): Result<NotificationRoom> =
        withContext(dispatcher) { utilsRepository.getNotificationRoom(skip, limit).toResult { it.toNotificationRoom() } }
}
