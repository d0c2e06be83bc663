/*
 * Passes a token and license data straight to the repository's license-success signal, with no
 * Result returned, so callers get no status back.
 */
package com.valrato.modules.domain.usecase.drm

import com.valrato.modules.data.repository.UtilsRepository
import javax.inject.Inject

class PushInformationLicenseUseCase @Inject constructor(private val utilsRepository: UtilsRepository) {

    suspend operator fun invoke(token: String, licenseData: String) {
        utilsRepository.pushSignalGetLicenseSuccess(token, licenseData)
    }
}
