/*
 * Sends a key deletion to the VOD or the live repository call, chosen by content type, and wraps
 * the returned Int.
 */
package com.valrato.modules.domain.usecase.drm

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class DeleteDrmKeyUseCase @Inject constructor(private val utilsRepository: UtilsRepository) {
    suspend operator fun invoke(contentId: String, contentType: String): Result<Int> =
        if (contentType == "vod") {
            // Only an exact "vod" takes this branch, so "VOD" or an empty type falls through to
            // the live call.
            toResult(utilsRepository.deleteDrmKeyVod(contentId)) { this }
        } else {
            // The lambda { this } passes the Int through without mapping it.
            toResult(utilsRepository.deleteDrmKeyLive(contentId)) { this }
        }
}
