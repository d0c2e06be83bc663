/*
 * Fetches a list of notifications on the injected dispatcher, passing skip and limit straight to
 * the repository, and returns them as a Result of Notification list.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.model.util.toNotification
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetNotificationUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Unlike the detail and room use cases, this one gives the stored preferences to
     * toNotification, so the conversion gets them along with each response.
     */
    suspend operator fun invoke(skip: Int, limit: Int): Result<List<Notification>> =
        withContext(dispatcher) { utilsRepository.getNotification(skip, limit).toResult { it.toNotification(sharedPreferences) } }
}
