/*
 * Fetches landing pages from the utils repository and returns them as a Result holding a list of
 * LandingPage models.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.LandingPage
import com.valrato.modules.domain.model.util.toLandingPage
import javax.inject.Inject

class GetLandingPageUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
) {
    /**
     * No dispatcher is injected, so this runs in the caller's coroutine context.
     */
    suspend operator fun invoke(): Result<List<LandingPage>> {
        return utilsRepository.getLandingPage().toResult {
            it.toLandingPage()
        }
    }
}
