/*
 * Fetches report-player data for one item, chapter and content type from UtilsRepository and maps
 * it to a Result of ReportPlayer, doing the work on the injected dispatcher.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.ReportPlayer
import com.valrato.modules.domain.model.util.toReportPlayer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetReportPlayerUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(itemId: String, chapterId: String, typeContent: String): Result<ReportPlayer> {
        return withContext(dispatcher) {
            // The three arguments go to the repository unchanged and in the same order, and
            // toReportPlayer converts the response.
            utilsRepository.getReportPlayer(itemId, chapterId, typeContent).toResult {
                it.toReportPlayer()
            }
        }
    }
}
