/*
 * Stores a DRM key under its id through the repository, choosing the on-demand or the live store
 * from the type string, and wraps the Long it returns in a Result.
 */
package com.valrato.modules.domain.usecase.drm

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class InsertDrmKeyUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository
) {
    suspend operator fun invoke(keyId: String, keyData: ByteArray, type: String): Result<Long> {
        // Only the exact lowercase "vod" picks the on-demand store, so any other value, "VOD"
        // included, is stored as live.
        return if (type == "vod") {
            utilsRepository.insertDrmKeyVod(keyId, keyData).toResult { it }
        } else {
            utilsRepository.insertDrmKeyLive(keyId, keyData).toResult { it }
        }
    }
}
