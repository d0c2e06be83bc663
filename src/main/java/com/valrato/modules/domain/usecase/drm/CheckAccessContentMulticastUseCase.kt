/*
 * Wraps the repository's multicast access check for one content id and type, and returns that
 * response converted into a CheckAccessContent inside a Result.
 */
package com.valrato.modules.domain.usecase.drm

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.drm.CheckAccessContent
import com.valrato.modules.domain.model.drm.toCheckAccessContent
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class CheckAccessContentMulticastUseCase @Inject constructor(private val utilsRepository: UtilsRepository) {
    suspend operator fun invoke(contentId: String, contentType: String): Result<CheckAccessContent> = toResult(
        utilsRepository.checkAccessContentMulticast(contentId, contentType)
    ) {
        // The repository response is the receiver here, so toCheckAccessContent is called on it
        // directly.
        toCheckAccessContent()
    }
}
