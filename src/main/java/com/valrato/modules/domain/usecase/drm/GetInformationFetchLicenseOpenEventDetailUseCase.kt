/*
 * Requests fetch-key information for entering an event detail, given one content id and type, and
 * maps the response into a GetInformationFetchLicense wrapped in a Result.
 */
package com.valrato.modules.domain.usecase.drm

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.drm.GetInformationFetchLicense
import com.valrato.modules.domain.model.drm.toGetInformationFetchLicense
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetInformationFetchLicenseOpenEventDetailUseCase @Inject constructor(private val utilsRepository: UtilsRepository) {
    suspend operator fun invoke(contentId: String, contentType: String): Result<GetInformationFetchLicense> = toResult(
        utilsRepository.getInformationFetchKeyEnterEventDetail(contentId, contentType)
    ) {
        // This is the same mapping as in the open-app case, and only the repository source
        // differs.
        toGetInformationFetchLicense()
    }
}
