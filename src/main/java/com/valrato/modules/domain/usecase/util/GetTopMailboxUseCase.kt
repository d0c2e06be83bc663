/*
 * Loads the top mailbox notifications from the utils repository and turns the response into a
 * Result holding a list of Notification. The request and the conversion both run on the injected
 * dispatcher.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.model.util.toTopMailBox
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetTopMailboxUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(): Result<List<Notification>> {
        return withContext(dispatcher) {
            val response = utilsRepository.getTopMailBox()
            response.toResult {
                toTopMailBox()
            }
        }
    }
}
