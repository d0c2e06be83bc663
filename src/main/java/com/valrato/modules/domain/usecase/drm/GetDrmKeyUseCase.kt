/*
 * Fetches a DRM key through the VOD or the live repository call, chosen by content type, and maps
 * the response to a DrmKey inside a Result.
 */
package com.valrato.modules.domain.usecase.drm

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.drm.DrmKey
import com.valrato.modules.domain.model.drm.toDrmKey
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetDrmKeyUseCase @Inject constructor(private val utilsRepository: UtilsRepository) {
    suspend operator fun invoke(contentId: String, contentType: String): Result<DrmKey> =
        if (contentType == "vod") {
            // Only the exact lowercase "vod" reaches this branch, and every other type uses the
            // live call.
            toResult(utilsRepository.getDrmKeyVod(contentId)) { toDrmKey() }
        } else {
            toResult(utilsRepository.getDrmKeyLive(contentId)) { toDrmKey() }
        }
}
