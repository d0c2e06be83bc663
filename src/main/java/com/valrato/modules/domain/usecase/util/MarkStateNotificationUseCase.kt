/*
 * Sends a new status for one notification to the utils repository and turns the reply into a
 * Result of NotificationMarkState. The request and the mapping run on the injected dispatcher.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.NotificationMarkState
import com.valrato.modules.domain.model.util.toNotificationMarkState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MarkStateNotificationUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(id: String, status: String): Result<NotificationMarkState> {
        return withContext(dispatcher) {
            // Both id and status are passed on as raw strings, and this class does not check them.
            val response = utilsRepository.markStateNotification(id, status)
            response.toResult {
                toNotificationMarkState()
            }
        }
    }
}
