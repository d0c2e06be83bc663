/*
 * Loads one notification by id on the injected dispatcher and turns the repository response into a
 * NotificationDetail wrapped in a Result.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.NotificationDetail
import com.valrato.modules.domain.model.util.toNotificationDetail
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetNotificationDetailUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
) {
    suspend operator fun invoke(id: String): Result<NotificationDetail> =
        withContext(dispatcher) {
            // The id is passed to the repository exactly as given, and toResult takes
            // toNotificationDetail as its mapping lambda to build the detail.
            utilsRepository.getNotificationDetail(id).toResult { no ->
                no.toNotificationDetail()
            }
        }
}
