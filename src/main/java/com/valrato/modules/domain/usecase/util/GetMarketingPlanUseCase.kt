/*
 * Requests a marketing plan for a zone and a media item from UtilsRepository and maps the response
 * to a nullable MarketingPlan through toResult, running on the caller's coroutine context.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.MarketingPlan
import com.valrato.modules.domain.model.util.toMarketingPlan
import javax.inject.Inject

class GetMarketingPlanUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository
) {
    suspend operator fun invoke(
        categoryZone: String,
        positionZone: String,
        idZone: String,
        mediaId: String,
        categoryMedia: String
    ): Result<MarketingPlan?> {
        // All five arguments are Strings passed by position, so a swapped pair would still
        // compile. Keep this order matching getMarketingPlan's parameter list.
        val res = utilsRepository.getMarketingPlan(
            categoryZone,
            positionZone,
            idZone,
            mediaId,
            categoryMedia
        )
        return res.toResult { toMarketingPlan() }
    }
}
