/*
 * Exposes the repository's activeMarketingPlanBox call as an injectable, callable use case that
 * returns a Result of Response.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResponse
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class ActiveMarketingPlanBoxUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository
) {
    /**
     * All three strings reach the repository unchanged and in the same order, and the lambda given
     * to toResult maps the reply payload with toResponse.
     */
    suspend operator fun invoke(service: String, plan: String, price: String): Result<Response> =
        utilsRepository
            .activeMarketingPlanBox(service, plan, price)
            .toResult { it.toResponse() }
}
