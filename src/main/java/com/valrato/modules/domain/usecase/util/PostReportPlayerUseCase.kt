/*
 * Sends a player report for a video and chapter, with the chosen report ids, through the
 * repository. The reply is converted into a domain Result of Response.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResponse
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PostReportPlayerUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        videoId: String,
        chapterId: String,
        refId: String,
        chapterRefId: String,
        appId: String,
        reportIds: List<String>
    ): Result<Response> = withContext(dispatcher) {
        // The call runs on the injected dispatcher through withContext. The repository result is
        // mapped by toResult with toResponse.
        utilsRepository.postReportPlayer(
            videoId, chapterId, refId, chapterRefId, appId, reportIds
        ).let { result ->
            result.toResult { it.toResponse() }
        }
    }
}
