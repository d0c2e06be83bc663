/*
 * Runs the same flow as the multicast check, but through the repository's OTT access check: a
 * content id and type go in, and a Result of CheckAccessContent comes out.
 */
package com.valrato.modules.domain.usecase.drm

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.drm.CheckAccessContent
import com.valrato.modules.domain.model.drm.toCheckAccessContent
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class CheckAccessContentOTTUseCase @Inject constructor(private val utilsRepository: UtilsRepository) {
    suspend operator fun invoke(contentId: String, contentType: String): Result<CheckAccessContent> = toResult(
        utilsRepository.checkAccessContentOTT(contentId, contentType)
    ) {
        // This mapping lambda gets the OTT response as its receiver.
        toCheckAccessContent()
    }
}
