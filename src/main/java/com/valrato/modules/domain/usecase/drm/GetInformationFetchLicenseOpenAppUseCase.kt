/*
 * Takes no input and returns the repository's open-app fetch-key information, mapped to a
 * GetInformationFetchLicense inside a Result.
 */
package com.valrato.modules.domain.usecase.drm

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.drm.GetInformationFetchLicense
import com.valrato.modules.domain.model.drm.toGetInformationFetchLicense
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetInformationFetchLicenseOpenAppUseCase @Inject constructor(private val utilsRepository: UtilsRepository) {
    suspend operator fun invoke(): Result<GetInformationFetchLicense> = toResult(
        utilsRepository.getInformationFetchKeyOpenApp()
    ) {
        // The repository response is the receiver, so its conversion extension applies directly.
        toGetInformationFetchLicense()
    }
}
