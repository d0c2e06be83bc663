/*
 * Exposes the repository's activeMarketingPlan call as an injectable, callable use case that maps
 * the reply to the domain ActiveMarketingPlan inside a Result.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.ActiveMarketingPlan
import com.valrato.modules.domain.model.util.toDomain
import javax.inject.Inject

class ActiveMarketingPlanUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository
) {
    suspend operator fun invoke(service: String, plan: String, price: String, consumePointAtUser: String, consumePointAtBox: String): Result<ActiveMarketingPlan> =
        utilsRepository
            .activeMarketingPlan(service, plan, price, consumePointAtUser, consumePointAtBox)
            .toResult { it.toDomain() }
}
