/*
 * Bundles the event-detail and open-app use cases into one injectable holder, and callers invoke
 * whichever one they need.
 */
package com.valrato.modules.domain.usecase.drm

import javax.inject.Inject

class GetInformationFetchLicenseUseCase @Inject constructor(
    val getInformationFetchLicenseOpenEventDetailUseCase: GetInformationFetchLicenseOpenEventDetailUseCase,
    val getInformationFetchLicenseOpenAppUseCase: GetInformationFetchLicenseOpenAppUseCase
)
