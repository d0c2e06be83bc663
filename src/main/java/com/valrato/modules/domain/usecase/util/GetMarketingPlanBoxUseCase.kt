/*
 * Fetches the marketing plan box from UtilsRepository and maps it to a nullable MarketingPlan,
 * saving a timeout to SharedPreferences during the mapping. Unlike the mailbox use cases, it
 * switches no dispatcher and runs on the caller's context.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.MarketingPlan
import com.valrato.modules.domain.model.util.toMarketingPlan
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject

class GetMarketingPlanBoxUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val sharedPreferences: SharedPreferences
) {
    suspend operator fun invoke(
    ): Result<MarketingPlan?> {
        val res = utilsRepository.getMarketingPlanBox()
        return res.toResult {
            // A missing data object or timeout is saved as 0L, and the save happens before
            // toMarketingPlan runs.
            sharedPreferences.updateTimeOutGetMarketingPlanBox(data?.timeout ?: 0L)
            toMarketingPlan()
        }
    }
}
